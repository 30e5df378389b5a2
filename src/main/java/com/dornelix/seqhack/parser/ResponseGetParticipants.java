/*
 * Holds the participant list from the data field. It has no default value, so
 * getResponseParticipants returns null when the JSON lacks data, unlike wrappers that start with
 * an empty list.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetParticipants {

    @Expose
    @SerializedName("data")
    private ArrayList<ResponseParticipant> responseParticipants;

    public ArrayList<ResponseParticipant> getResponseParticipants() {
        return responseParticipants;
    }

    public void setResponseParticipants(ArrayList<ResponseParticipant> responseParticipants) {
        this.responseParticipants = responseParticipants;
    }
}
