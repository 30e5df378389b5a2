/*
 * Holds the invitations list from the response's data field. The list starts empty, so it is still
 * non-null when the JSON has no data field.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseGetInvitations {

    @Expose
    @SerializedName("data")
    private List<Invitation> data = new ArrayList<Invitation>();

    public List<Invitation> getData() {
        return data;
    }

    public void setData(List<Invitation> data) {
        this.data = data;
    }
}
