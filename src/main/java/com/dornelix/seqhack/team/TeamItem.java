/*
 * Parcelable entry for a team list: either a header carrying only a label such as "TEAM INVITES
 * (2)", or a team with its id and track and, for invitations, the inviter and invitation id. Items
 * are built through TeamItemBuilder and can be passed between components as a Parcel.
 */
package com.dornelix.seqhack.team;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamItem implements Parcelable {
    private String teamName;
    private String invitedBy;
    private String invitationId;
    private String teamTrack;
    private String teamId;
    private boolean isHeader = false;
    private boolean isInvitation = false;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    protected TeamItem(Parcel in) {
        teamName = in.readString();
        invitedBy = in.readString();
        invitationId = in.readString();
        teamTrack = in.readString();
        teamId = in.readString();
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        isHeader = in.readByte() != 0;
        isInvitation = in.readByte() != 0;
    }

    public TeamItem(String teamName, String invitedBy, String invitationId, String teamTrack, String teamId, boolean isHeader, boolean isInvitation) {
        this.teamName = teamName;
        this.invitedBy = invitedBy;
        this.invitationId = invitationId;
        this.teamTrack = teamTrack;
        this.teamId = teamId;
        this.isHeader = isHeader;
        this.isInvitation = isInvitation;
    }

    /**
     * Header whose name carries the count, so a count of 3 gives "TEAM INVITES (3)"; the other
     * strings stay null and isInvitation stays false.
     */
    public static TeamItem getTeamInviteHeader(int count) {
        return new TeamItemBuilder()
                .setTeamName("TEAM INVITES (" + count + ")")
                .setIsHeader(true)
                .createTeamItem();
    }

    /**
     * Same as getTeamInviteHeader, with the label "ALL TEAMS (n)".
     */
    public static TeamItem getTeamAllHeader(int count) {
        return new TeamItemBuilder()
                .setTeamName("ALL TEAMS (" + count + ")")
                .setIsHeader(true)
                .createTeamItem();
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getInvitedBy() {
        return invitedBy;
    }

    public void setInvitedBy(String invitedBy) {
        this.invitedBy = invitedBy;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getTeamTrack() {
        return teamTrack;
    }

    public void setTeamTrack(String teamTrack) {
        this.teamTrack = teamTrack;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isInvitation() {
        return isInvitation;
    }

    public void setInvitation(boolean invitation) {
        isInvitation = invitation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamName);
        dest.writeString(invitedBy);
        dest.writeString(invitationId);
        dest.writeString(teamTrack);
        dest.writeString(teamId);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (isInvitation ? 1 : 0));
    }

    /**
     * Required by Parcelable to rebuild single items and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TeamItem> CREATOR = new Parcelable.Creator<TeamItem>() {
        @Override
        public TeamItem createFromParcel(Parcel source) {
            return new TeamItem(source);
        }

        @Override
        public TeamItem[] newArray(int size) {
            return new TeamItem[size];
        }
    };
}
