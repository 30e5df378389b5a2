/*
 * Pairs the kind of removal, leave-team (0) or remove-member (1), with whether it succeeded. The
 * only constructor sets both fields, so their defaults are never seen.
 */
package com.dornelix.seqhack.team;

public class RemoveTeamMemberEvent {

    public static final int TYPE_LEAVE_TEAM = 0;
    public static final int TYPE_REMOVE_TEAM_MEMBER = 1;

    public static final boolean REMOVE_MEMBER_SUCCESS = true;
    public static final boolean REMOVE_MEMBER_FAILURE = false;

    int removeTeamMemberType = TYPE_LEAVE_TEAM;
    boolean removeMemberStatus = REMOVE_MEMBER_FAILURE;

    public RemoveTeamMemberEvent(int type, boolean removeStatus) {
        this. removeTeamMemberType = type;
        this.removeMemberStatus = removeStatus;
    }
}
