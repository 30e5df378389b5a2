/*
 * Bus event pairing a token-request success flag with an optional error message, built the same
 * way as RequestOtpEvent.
 */
package com.dornelix.seqhack.login;

public class RequestTokenEvent {
    public static final boolean SUCCESS = true;
    public static final boolean ERROR = false;
    boolean success = ERROR;
    String errorMessage;

    public RequestTokenEvent(boolean success) {
        this.success = success;
    }

    public RequestTokenEvent(boolean success, String errorMessage) {
        this(success);
        this.errorMessage = errorMessage;
    }
}
