/*
 * Maps the data array of a response to a list of Interest objects, each with selected starting as
 * false.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The skills a participant can pick.
 */
public class ResponseInterest {

    @Expose
    @SerializedName("data")
    private List<Interest> data;

    public List<Interest> getData() {
        return data;
    }
}
