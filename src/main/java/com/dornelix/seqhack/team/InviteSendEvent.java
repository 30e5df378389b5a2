/*
 * Pairs an invite result flag with a message. The only constructor overwrites the field's failure
 * default.
 */
package com.dornelix.seqhack.team;

public class InviteSendEvent {

    public static final boolean INVITE_SENT_SUCCESS = true;
    public static final boolean INVITE_SENT_FAILURE = false;

    String message;
    boolean inviteSentStatus = INVITE_SENT_FAILURE;

    public InviteSendEvent(boolean status, String message){
        this.inviteSentStatus = status;
        this.message = message;
    }

}
