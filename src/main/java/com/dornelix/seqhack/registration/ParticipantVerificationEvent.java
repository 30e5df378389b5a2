/*
 * Carries the result of verifying a participant as a boolean, VALID or INVALID, with an error
 * message that stays null unless the two-argument constructor is used.
 */
package com.dornelix.seqhack.registration;

public class ParticipantVerificationEvent {
    int errorString;
    boolean verificationPassed = false;
    public static final boolean VALID = true;
    public static final boolean INVALID = false;
    String errorMessage;

    public ParticipantVerificationEvent(boolean verificationPassed) {
        this.verificationPassed = verificationPassed;
    }

    public ParticipantVerificationEvent(boolean verificationPassed, String errorMessage) {
        this(verificationPassed);
        this.errorMessage = errorMessage;
    }
}
