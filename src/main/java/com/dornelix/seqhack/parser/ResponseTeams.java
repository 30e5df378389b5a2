/*
 * Unwraps a response's data object into one Team; getTeam returns null when data is absent.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One team.
 */
public class ResponseTeams {

    @Expose
    @SerializedName("data")
    private Team team;

    public Team getTeam() {
        return team;
    }
}
