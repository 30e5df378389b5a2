/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.dornelix.seqhack.team;

public class NoTeamAvailableEvent {
}
