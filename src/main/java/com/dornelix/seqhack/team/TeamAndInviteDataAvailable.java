/*
 * Declares an empty class with no fields or methods, so only its type can carry meaning.
 */
package com.dornelix.seqhack.team;

public class TeamAndInviteDataAvailable {
}
