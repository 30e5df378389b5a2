/*
 * Fluent builder for TeamItem: each setter stores one value and returns the builder, and
 * createTeamItem passes the current values to the full constructor. Strings that are never set
 * stay null and flags stay false, and the same builder can be reused to create several items.
 */
package com.dornelix.seqhack.team;

public class TeamItemBuilder {
    private String teamName;
    private String invitedBy;
    private String invitationId;
    private String teamTrack;
    private String teamId;
    private boolean isHeader;
    private boolean isInvitation;

    public TeamItemBuilder setTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    public TeamItemBuilder setInvitedBy(String invitedBy) {
        this.invitedBy = invitedBy;
        return this;
    }

    public TeamItemBuilder setInvitationId(String invitationId) {
        this.invitationId = invitationId;
        return this;
    }

    public TeamItemBuilder setTeamTrack(String teamTrack) {
        this.teamTrack = teamTrack;
        return this;
    }

    public TeamItemBuilder setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    public TeamItemBuilder setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
        return this;
    }

    public TeamItemBuilder setIsInvitation(boolean isInvitation) {
        this.isInvitation = isInvitation;
        return this;
    }

    /**
     * Creates a new item on every call; later setter calls do not affect items already created.
     */
    public TeamItem createTeamItem() {
        return new TeamItem(teamName, invitedBy, invitationId, teamTrack, teamId, isHeader, isInvitation);
    }
}
