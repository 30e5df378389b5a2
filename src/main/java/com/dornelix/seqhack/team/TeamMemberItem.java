/*
 * Holds one row of a team list: either a member, with name, ids, email, skills, status and admin
 * data, or an action entry with a name, a description and an action type. The kind of row is not
 * stored; getMemberType derives it from whether actionName is empty. getActionItems and
 * getMockMember make their items through TeamMemberItemBuilder. Items can travel in a Parcel, and
 * the Parcel constructor reads the fields in the same order that writeToParcel writes them.
 * Equality and hashing look only at names, skills, status and action text.
 */
package com.dornelix.seqhack.team;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dornelix.seqhack.R;

import java.util.ArrayList;

public class TeamMemberItem implements Parcelable {
    /**
     * TYPE_MEMBER and TYPE_ACTION are results of getMemberType, while TYPE_PENDING_REQUEST and the
     * TYPE_ACTION_ constants are actionType values. The same number therefore means different
     * things in the two sets: 0 is both a member row and the add action.
     */
    public static final int TYPE_MEMBER = 0;
    public static final int TYPE_ACTION = 1;
    public static final int TYPE_PENDING_REQUEST = 2;
    public static final int TYPE_ACTION_ADD = 0;
    public static final int TYPE_ACTION_INVITE = 1;
    public static final String TYPE_USER_ADMIN = "admin";
    /**
     * Fields default to empty strings, so an item with nothing set reads as a member row with
     * blank text; the constructors can still store null.
     */
    private String memberName = "";
    private String memberId = "";
    private String memberEmail = "";
    private String memberTeamId = "";
    private String memberSkills = "";
    private String memberStatus = "";
    private String adminId = "";
    private String joinedAt = "";
    private String actionName = "";
    private String actionDescription = "";
    private boolean showStatus = false;
    private int actionType;
    private boolean isMemberAdmin = false;
    private boolean enabled = true;

    /**
     * The two flags come back from single bytes, where any nonzero value means true.
     */
    protected TeamMemberItem(Parcel in) {
        memberName = in.readString();
        memberId = in.readString();
        memberEmail = in.readString();
        memberTeamId = in.readString();
        memberSkills = in.readString();
        memberStatus = in.readString();
        adminId = in.readString();
        actionName = in.readString();
        joinedAt = in.readString();
        actionDescription = in.readString();
        actionType = in.readInt();
        isMemberAdmin = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }

    public TeamMemberItem(String memberName, String memberId, String memberEmail,
                          String memberTeamId, String memberSkills, String memberStatus,
                          String adminId, String joinedAt, String actionName,
                          String actionDescription, int actionType, boolean isMemberAdmin,
                          boolean enabled) {
        // Stores each argument as given, with no null or empty checks.
        this.memberName = memberName;
        this.memberId = memberId;
        this.memberEmail = memberEmail;
        this.memberTeamId = memberTeamId;
        this.memberSkills = memberSkills;
        this.memberStatus = memberStatus;
        this.adminId = adminId;
        this.joinedAt = joinedAt;
        this.actionName = actionName;
        this.actionDescription = actionDescription;
        this.actionType = actionType;
        this.isMemberAdmin = isMemberAdmin;
        this.enabled = enabled;
    }

    public static ArrayList<TeamMemberItem> getActionItems(@NonNull Context context) {
        // Builds the three fixed action rows in the order add, invite, pending request, with texts
        // taken from resources. Each has a nonempty name, so getMemberType reports all three as
        // TYPE_ACTION, and getActionType tells them apart as 0, 1 and 2.
        ArrayList<TeamMemberItem> items = new ArrayList<>();
        TeamMemberItem addMember = new TeamMemberItemBuilder()
                .setActionName(context.getString(R.string.team_action_add_member_name))
                .setActionDescription(context.getString(R.string.team_action_add_member_description))
                .setActionType(TYPE_ACTION_ADD)
                .create();
        TeamMemberItem inviteMember = new TeamMemberItemBuilder()
                .setActionName(context.getString(R.string.team_action_invite_friend_name))
                .setActionDescription(context.getString(R.string.team_action_invite_friend_description))
                .setActionType(TYPE_ACTION_INVITE)
                .create();
        TeamMemberItem pendingRequest = new TeamMemberItemBuilder()
                .setActionName(context.getString(R.string.team_action_pending_request_name))
                .setActionDescription(context.getString(R.string.team_action_pending_request_description))
                .setActionType(TYPE_PENDING_REQUEST)
                .create();
        items.add(addMember);
        items.add(inviteMember);
        items.add(pendingRequest);
        return items;
    }

    public static ArrayList<TeamMemberItem> getMockMember() {
        // Two non-admin member rows with fixed ids, names and statuses and no skills, so
        // getMemberSkills returns "--" for both.
        ArrayList<TeamMemberItem> items = new ArrayList<>();
        TeamMemberItem firstMember = new TeamMemberItemBuilder()
                .setIsMemberAdmin(false)
                .setMemberId("qwer1")
                .setMemberName("ramesh")
                .setMemberStatus("RSVP")
                .create();
        TeamMemberItem secondMember = new TeamMemberItemBuilder()
                .setIsMemberAdmin(false)
                .setMemberId("qwer2")
                .setMemberName("suresh")
                .setMemberStatus("PENDING")
                .create();
        items.add(firstMember);
        items.add(secondMember);
        return items;
    }

    public boolean shouldShowStatus() {
        // Only this setter changes showStatus; both constructors leave it false.
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        // Compares memberName, memberId, memberSkills, memberStatus, actionName and
        // actionDescription, and treats two nulls as equal. Email, team, admin id, join date,
        // action type and both flags are ignored, so two items that differ only in those fields
        // are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeamMemberItem that = (TeamMemberItem) o;

        if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null)
            return false;
        if (memberId != null ? !memberId.equals(that.memberId) : that.memberId != null)
            return false;
        if (memberSkills != null ? !memberSkills.equals(that.memberSkills) : that.memberSkills != null)
            return false;
        if (memberStatus != null ? !memberStatus.equals(that.memberStatus) : that.memberStatus != null)
            return false;
        if (actionName != null ? !actionName.equals(that.actionName) : that.actionName != null)
            return false;
        return actionDescription != null ? actionDescription.equals(that.actionDescription) : that.actionDescription == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the usual 31 multiplier, counting null as 0,
        // so equal items get equal hashes.
        int result = memberName != null ? memberName.hashCode() : 0;
        result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
        result = 31 * result + (memberSkills != null ? memberSkills.hashCode() : 0);
        result = 31 * result + (memberStatus != null ? memberStatus.hashCode() : 0);
        result = 31 * result + (actionName != null ? actionName.hashCode() : 0);
        result = 31 * result + (actionDescription != null ? actionDescription.hashCode() : 0);
        return result;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getJoinedAt() {
        return joinedAt;
    }

    public void setJoinedAt(String joinedAt) {
        this.joinedAt = joinedAt;
    }

    public String getMemberSkills() {
        // Returns "--" only when both skills and description are empty. A member with no skills
        // shows "--", while an action row with a description returns its empty skills string
        // unchanged.
        return TextUtils.isEmpty(memberSkills)
                && TextUtils.isEmpty(actionDescription)
                ? "--" : memberSkills;
    }

    public void setMemberSkills(String memberSkills) {
        this.memberSkills = memberSkills;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberTeamId() {
        return memberTeamId;
    }

    public void setMemberTeamId(String memberTeamId) {
        this.memberTeamId = memberTeamId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getMemberType() {
        // An empty or null action name marks a member row (0), and any other value marks an action
        // row (1); this method never returns TYPE_PENDING_REQUEST.
        return TextUtils.isEmpty(actionName)
                ? TeamMemberItem.TYPE_MEMBER
                : TeamMemberItem.TYPE_ACTION;
    }

    public boolean isMemberAdmin() {
        return isMemberAdmin;
    }

    public void setMemberAdmin(boolean memberAdmin) {
        isMemberAdmin = memberAdmin;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(memberName);
        dest.writeString(memberId);
        dest.writeString(memberEmail);
        dest.writeString(memberTeamId);
        dest.writeString(memberSkills);
        dest.writeString(memberStatus);
        dest.writeString(adminId);
        dest.writeString(actionName);
        dest.writeString(joinedAt);
        dest.writeString(actionDescription);
        // actionType and the two flags follow the ten strings; each boolean is written as a single
        // byte, 1 for true and 0 for false.
        dest.writeInt(actionType);
        dest.writeByte(isMemberAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Lets Android rebuild items, and arrays of them, from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<TeamMemberItem> CREATOR = new Parcelable.Creator<TeamMemberItem>() {
        @Override
        public TeamMemberItem createFromParcel(Parcel source) {
            return new TeamMemberItem(source);
        }

        @Override
        public TeamMemberItem[] newArray(int size) {
            return new TeamMemberItem[size];
        }
    };
}
