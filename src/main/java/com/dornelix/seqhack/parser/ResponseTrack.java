/*
 * Holds tracks read from the JSON "data" array and returns those whose type equals a given string,
 * ignoring case, as an array or as a new list.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseTrack {

    public static final String TRACK_DEVELOPER = "hackathon";
    public static final String TRACK_DESIGNER = "designathon";

    @Expose
    @SerializedName("data")
    private ArrayList<Track> tracks = new ArrayList<>();

    public ArrayList<Track> getData() {
        return tracks;
    }

    public void setData(ArrayList<Track> tracks) {
        this.tracks = tracks;
    }

    /**
     * Throws if any track has a null type, since getType() is the receiver here; a null trackType
     * matches nothing.
     */
    public Track[] getTracks(String trackType) {
        List<Track> tracksOfType = new ArrayList<>();
        for (Track track : tracks) {
            if(track.getType().equalsIgnoreCase(trackType)) {
                tracksOfType.add(track);
            }
        }
        return tracksOfType.toArray(new Track[0]);
    }

    /**
     * The argument is the receiver here, so tracks with a null type are skipped, but a null type
     * argument throws.
     */
    public ArrayList<Track> getTracksByType(String type) {
        ArrayList<Track> tracksOfType = new ArrayList<>();
        for (Track track : tracks) {
            if (type.equalsIgnoreCase(track.getType())) {
                tracksOfType.add(track);
            }
        }
        return tracksOfType;
    }
}
