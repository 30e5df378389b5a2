/*
 * Maps a response's data array to a list of Team objects; the list is null when data is absent.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All teams.
 */
public class ResponseAllTeams {

    @Expose
    @SerializedName("data")
    private List<Team> teams;

    public List<Team> getTeams() {
        return teams;
    }
}
