/*
 * Holds a user's profile as Gson reads it from a server response. It includes nested objects for
 * the organisation, the event-specific participant data and a Setting. It has no setters and no
 * constructor with parameters, so its values are set only by Gson deserialization.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A registered user's profile, as the server returns it.
 */
public class RegistrationData {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("tshirt_size")
    private String tshirtSize;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Holds the profile link under the website_url key, whereas Participant sends the link under
     * github.
     */
    @Expose
    @SerializedName("website_url")
    private String websiteUrl;

    @Expose
    @SerializedName("linkedin")
    private String linkedIn;

    @Expose
    @SerializedName("organization")
    private Organisation organization;

    /**
     * The nested event data is null when the response omits participant, so callers must check it
     * before reading team or kind.
     */
    @Expose
    @SerializedName("participant")
    private ParticipantParticipant participant;

    /**
     * A primitive int, so a missing request_count reads as 0 rather than null.
     */
    @Expose
    @SerializedName("request_count")
    private int requestCount;

    @Expose
    @SerializedName("setting")
    private Setting setting;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getTshirtSize() {
        return tshirtSize;
    }

    public String getState() {
        return state;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public Organisation getOrganization() {
        return organization;
    }

    public ParticipantParticipant getParticipant() {
        return participant;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public Setting getSetting() {
        return setting;
    }
}
