/*
 * Carries the result of creating a participant as a boolean, SUCCESS or ERROR, with an error
 * message that stays null unless the two-argument constructor is used.
 */
package com.dornelix.seqhack.registration;

public class ParticipantCreationEvent {
    int errorString;
    boolean verificationPassed = false;
    public static final boolean SUCCESS = true;
    public static final boolean ERROR   = false;
    String errorMessage;

    public ParticipantCreationEvent(boolean verificationPassed) {
        this.verificationPassed = verificationPassed;
    }

    public ParticipantCreationEvent(boolean verificationPassed, String errorMessage) {
        this(verificationPassed);
        this.errorMessage = errorMessage;
    }
}
