/*
 * Empty class with no fields or methods.
 */
package com.dornelix.seqhack.team;

public class TeamJoined {
}
