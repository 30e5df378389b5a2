/*
 * Collects TeamMemberItem fields through chained setters, each of which returns the builder, and
 * create passes them all to the full TeamMemberItem constructor. Strings that are never set stay
 * empty, actionType stays 0, the admin flag stays false and the enabled flag stays true. An item
 * built without an action name is therefore read as a member row.
 */
package com.dornelix.seqhack.team;

public class TeamMemberItemBuilder {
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
    /**
     * Stays 0 unless it is set, and 0 is the value of TYPE_ACTION_ADD.
     */
    private int actionType;
    private boolean isMemberAdmin;
    /**
     * Starts true, so items are enabled unless setIsEnabled(false) is called.
     */
    private boolean isEnabled = true;

    public TeamMemberItemBuilder() {
    }

    public TeamMemberItemBuilder setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public TeamMemberItemBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public TeamMemberItemBuilder setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
        return this;
    }

    public TeamMemberItemBuilder setMemberTeamId(String memberTeamId) {
        this.memberTeamId = memberTeamId;
        return this;
    }

    public TeamMemberItemBuilder setMemberSkills(String memberSkills) {
        this.memberSkills = memberSkills;
        return this;
    }

    public TeamMemberItemBuilder setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
        return this;
    }

    public TeamMemberItemBuilder setAdminId(String adminId) {
        this.adminId = adminId;
        return this;
    }

    public TeamMemberItemBuilder setJoinedAt(String joinedAt) {
        this.joinedAt = joinedAt;
        return this;
    }

    public TeamMemberItemBuilder setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public TeamMemberItemBuilder setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
        return this;
    }

    public TeamMemberItemBuilder setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public TeamMemberItemBuilder setIsMemberAdmin(boolean isMemberAdmin) {
        this.isMemberAdmin = isMemberAdmin;
        return this;
    }

    public TeamMemberItemBuilder setIsEnabled(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    public TeamMemberItem create() {
        // Each call makes a new item from the current values, so one builder can produce several
        // items, and later setter calls leave items already made unchanged.
        return new TeamMemberItem(memberName,
                memberId,
                memberEmail,
                memberTeamId,
                memberSkills,
                memberStatus,
                adminId,
                joinedAt,
                actionName,
                actionDescription,
                actionType,
                isMemberAdmin,
                isEnabled);
    }
}
