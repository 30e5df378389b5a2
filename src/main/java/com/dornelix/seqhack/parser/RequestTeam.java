/*
 * Builds the JSON body for creating or updating a team. All values are set once through the
 * constructor and read back by getters or by Gson. isValid checks the three fields that this code
 * treats as required.
 */
package com.dornelix.seqhack.parser;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the requests that create or update a team.
 */
public class RequestTeam {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("track_id")
    private String trackId;

    @Expose
    @SerializedName("seat_number")
    private String seatNumber;

    @Expose
    @SerializedName("hosting_url")
    private String hostingUrl;

    @Expose
    @SerializedName("idea")
    private String idea;

    /**
     * Member ids as strings. The list is stored as passed, so later changes made by the caller
     * show up in the serialized body.
     */
    @Expose
    @SerializedName("members")
    private List<String> members;

    public RequestTeam(String name, String trackId, String seatNumber, String hostingUrl, String idea, List<String> members) {
        this.name = name;
        this.trackId = trackId;
        this.seatNumber = seatNumber;
        this.hostingUrl = hostingUrl;
        this.idea = idea;
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getIdea() {
        return idea;
    }

    /**
     * A team needs a name, a track and an idea.
     */
    public boolean isValid() {
        // Seat number, hosting URL and members are optional here. Whitespace-only values such as "
        // " still count as filled.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(trackId) && !TextUtils.isEmpty(idea);
    }
}
