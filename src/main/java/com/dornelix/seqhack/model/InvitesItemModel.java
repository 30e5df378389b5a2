/*
 * Flattens server invitations into list rows that hold the invitation id, the sending team's id
 * and name, and the inviter's display name.
 */
package com.dornelix.seqhack.model;

import com.dornelix.seqhack.parser.Invitation;
import com.dornelix.seqhack.parser.Member;

import java.util.ArrayList;
import java.util.List;

public class InvitesItemModel {
    private String invitationId;
    private String teamId;
    private String teamName;
    private String inviterName;

    public InvitesItemModel(String invitationId, String teamId, String teamName, String inviterName) {
        this.invitationId = invitationId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.inviterName = inviterName;
    }


    /**
     * Keeps the order of the input list; an empty list gives an empty result.
     */
    public static ArrayList<InvitesItemModel> getInvitesItems(List<Invitation> invitations) {
        ArrayList<InvitesItemModel> invitesItemModels = new ArrayList<>();
        for (Invitation invitation : invitations) {
            // Stays empty when no member of the sending team has the invitation's from id, so the
            // row still appears, just without an inviter name.
            String inviterName = "";
            String inviterId = invitation.getFrom();
            // Linear search that stops at the first member whose id equals the from id; equals is
            // called on each member id, so those ids must be non-null.
            for (Member invitationMember : invitation.getFromTeam().getMembers()) {
                if(invitationMember.getId().equals(inviterId)) {
                    inviterName = invitationMember.getName();
                    break;
                }
            }
            String invitationId = invitation.getId();
            String teamId = invitation.getFromTeam().getId();
            String teamName = invitation.getFromTeam().getName();
            invitesItemModels.add(new InvitesItemModel(invitationId,teamId,teamName,inviterName));
        }
        return invitesItemModels;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }


    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }


    public String getInviterName() {
        return inviterName;
    }


}
