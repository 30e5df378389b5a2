package com.dornelix.seqhack.team;

/**
 * Event sent to call the particular team member
 */
public class TeamMemberCallEvent {

    /**
     * Stored exactly as given, with no check on its format.
     */
    String mobileNumber;

    public TeamMemberCallEvent(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
