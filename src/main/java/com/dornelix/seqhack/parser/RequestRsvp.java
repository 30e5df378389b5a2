/*
 * JSON request body holding only the RSVP status string sent to the server.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.SerializedName;

public class RequestRsvp {

    @SerializedName("status")
    private String status;

    public RequestRsvp(String status) {
        this.status = status;
    }
}
