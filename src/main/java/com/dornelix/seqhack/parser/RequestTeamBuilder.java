/*
 * Gathers team details and builds the RequestTeam body that addTeam and updateTeam accept. Unlike
 * ParticipantBuilder, its setters store values exactly as given, with no lowercasing.
 */
package com.dornelix.seqhack.parser;

import java.util.ArrayList;
import java.util.List;

public class RequestTeamBuilder {

    private String name;
    private String trackId;
    private String seatNumber;
    private String hostingUrl;
    private String idea;
    /**
     * Starts as an empty list, so createTeam passes an empty member list unless setMembers has
     * replaced it.
     */
    private List<String> members = new ArrayList<>();

    public RequestTeamBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public RequestTeamBuilder setTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }

    public RequestTeamBuilder setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
        return this;
    }

    public RequestTeamBuilder setHostingUrl(String hostingUrl) {
        this.hostingUrl = hostingUrl;
        return this;
    }

    public RequestTeamBuilder setIdea(String idea) {
        this.idea = idea;
        return this;
    }

    public RequestTeamBuilder setMembers(List<String> members) {
        this.members = members;
        return this;
    }

    /**
     * Builds a new RequestTeam from the values set so far; any string that was never set is null.
     */
    public RequestTeam createTeam() {
        return new RequestTeam(name, trackId, seatNumber, hostingUrl, idea, members);
    }
}
