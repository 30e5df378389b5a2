package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseRequestPending {

    /**
     * There is no default, unlike ResponseGetInvitations, so this is null when the response has no
     * "data".
     */
    @Expose
    @SerializedName("data")
    private ArrayList<RequestPending> pendingRequests;

    public ArrayList<RequestPending> getPendingRequests() {
        return pendingRequests;
    }

    public void setPendingRequests(ArrayList<RequestPending> pendingRequests) {
        this.pendingRequests = pendingRequests;
    }
}
