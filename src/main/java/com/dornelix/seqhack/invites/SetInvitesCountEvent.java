/*
 * Carries the number of invitations loaded for RxBus listeners, with NO_INVITES (0) marking an
 * empty result.
 */
package com.dornelix.seqhack.invites;

public class SetInvitesCountEvent
{
    public static int NO_INVITES = 0;

    public int invitesCount = NO_INVITES;

    public SetInvitesCountEvent(int invitesCount)
    {
        this.invitesCount = invitesCount;
    }
}
