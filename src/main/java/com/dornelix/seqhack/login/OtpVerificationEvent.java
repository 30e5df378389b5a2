/*
 * Bus event carrying the result of checking an OTP code; LoginViewModel sends it with FAILED and a
 * localized message when Verify.otp rejects the code.
 */
package com.dornelix.seqhack.login;

public class OtpVerificationEvent {
    public static final boolean PASSED = true;
    public static final boolean FAILED = false;
    boolean verificationPassed = FAILED;
    int errorString;
    String errorMessage;

    public OtpVerificationEvent(boolean verificationPassed) {
        this.verificationPassed = verificationPassed;
    }

    public OtpVerificationEvent(boolean verificationPassed, String errorMessage) {
        this(verificationPassed);
        this.errorMessage = errorMessage;
    }
}
