/*
 * Wraps a ResponseTeams value in a package-visible field; the class has no methods beyond its
 * constructor.
 */
package com.dornelix.seqhack.team;

import com.dornelix.seqhack.parser.ResponseTeams;

public class TeamDetailAvailableEvent {
    ResponseTeams response;

    public TeamDetailAvailableEvent(ResponseTeams response) {
        this.response = response;
    }

}
