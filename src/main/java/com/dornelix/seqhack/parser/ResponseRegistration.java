package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A participant's profile, as created or read.
 */
public class ResponseRegistration {

    @Expose
    @SerializedName("data")
    private RegistrationData data;

    public RegistrationData getData() {
        return data;
    }
}
