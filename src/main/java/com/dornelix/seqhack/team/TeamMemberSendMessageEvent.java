/*
 * Wraps a mobile number string in its own event type.
 */
package com.dornelix.seqhack.team;

public class TeamMemberSendMessageEvent {
    String mobileNumber;

    public TeamMemberSendMessageEvent(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
