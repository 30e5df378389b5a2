package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the token request: the tokens and, for a registered participant, the user.
 */
public class ResponseToken {

    @Expose
    @SerializedName("data")
    private Token token;

    public Token getToken() {
        return token;
    }

    /**
     * user is null when the e-mail belongs to no registered participant.
     */
    public static class Token {

        @Expose
        @SerializedName("access_token")
        private String accessToken;

        @Expose
        @SerializedName("refresh_token")
        private String refreshToken;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("user")
        private RegistrationData user;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getEmail() {
            return email;
        }

        public RegistrationData getUser() {
            return user;
        }
    }
}
