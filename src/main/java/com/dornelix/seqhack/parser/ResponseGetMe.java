/*
 * Unwraps the data object of a response into RegistrationData; getData returns null when the key
 * is absent.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile.
 */
public class ResponseGetMe {

    @Expose
    @SerializedName("data")
    private RegistrationData data;

    public RegistrationData getData() {
        return data;
    }
}
