/*
 * Bus event telling the login view whether the OTP request went through; LoginViewModel sends it
 * with SUCCESS from the request's onNext.
 */
package com.dornelix.seqhack.login;

public class RequestOtpEvent {
    public static final boolean SUCCESS = true;
    public static final boolean ERROR = false;
    boolean success = ERROR;
    String errorMessage;

    public RequestOtpEvent(boolean success) {
        this.success = success;
    }

    public RequestOtpEvent(boolean success, String errorMessage) {
        this(success);
        this.errorMessage = errorMessage;
    }
}
