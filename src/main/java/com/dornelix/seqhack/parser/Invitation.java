package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An invitation to join a team; from is the id of the user who sent it.
 */
public class Invitation {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("from")
    private String from;

    @Expose
    @SerializedName("from_team")
    private Team fromTeam;

    @Expose
    @SerializedName("to")
    private String to;

    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public Team getFromTeam() {
        return fromTeam;
    }
}
