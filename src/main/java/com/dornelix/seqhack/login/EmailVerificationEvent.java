/*
 * Reports whether an email check passed, with an optional error message. When verificationPassed
 * is false, LoginFragment shows that message and returns to the email step.
 */
package com.dornelix.seqhack.login;

public class EmailVerificationEvent
{
    public static final boolean FAILED = false;

    public static final boolean PASSED = true;

    boolean verificationPassed = FAILED;

    String errorMessage;

    int errorString;


    public EmailVerificationEvent(boolean verificationPassed)
    {
        this.verificationPassed = verificationPassed;
    }

    public EmailVerificationEvent(boolean verificationPassed, String errorMessage)
    {
        this(verificationPassed);
        this.errorMessage = errorMessage;
    }
}
