/*
 * JSON body listing the members to invite under the members key.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestSendInvite {

    @Expose
    @SerializedName("members")
    private List<String> members = new ArrayList<>();

    /**
     * Replaces the default empty list with the caller's list.
     */
    public RequestSendInvite(List<String> members) {
        this.members = members;
    }
}
