/*
 * Every field is set through its own setter and starts as null, so a caller sets only the keys its
 * grant type needs.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the token request: an e-mail with its one-time code, or a refresh token.
 */
public class RequestToken {

    /**
     * By default Gson leaves null fields out of its output, so keys that were never set do not
     * appear in the body.
     */
    @Expose
    @SerializedName("grant_type")
    private String grantType;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("hotp")
    private String hotp;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHotp(String hotp) {
        this.hotp = hotp;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
