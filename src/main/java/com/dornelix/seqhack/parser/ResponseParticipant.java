/*
 * Represents a participant parsed from JSON and also serves as a list row. getSectionHeader
 * creates a placeholder that carries only a count and a flag, so list code can tell headers from
 * people. search ranks how well a query matches skills, name, email and mobile. The whole object
 * is Parcelable, header fields included, and writeToParcel and the Parcel constructor share one
 * fixed field order.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseParticipant implements Parcelable {

    private boolean isSectionHeader = false;
    private int count;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("experience_in_years")
    private String experienceInYears;

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("track")
    private Track track;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("skills")
    private String skills;

    @Expose
    @SerializedName("team_id")
    private String teamId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("participant")
    private ParticipantParticipant participant;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("organization")
    private Organisation organisation;


    public ResponseParticipant() {
    }

    /**
     * Must read in the same order that writeToParcel writes; moving one read, say name before
     * teamId, would silently swap those two strings. The final byte becomes true for any nonzero
     * value.
     */
    protected ResponseParticipant(Parcel in) {
        this.userId = in.readString();
        this.kind = in.readString();
        this.experienceInYears = in.readString();
        this.id = in.readString();
        this.track = in.readParcelable(Track.class.getClassLoader());
        this.status = in.readString();
        this.skills = in.readString();
        this.teamId = in.readString();
        this.name = in.readString();
        this.participant = in.readParcelable(ParticipantParticipant.class.getClassLoader());
        this.mobile = in.readString();
        this.email = in.readString();
        this.organisation = in.readParcelable(Organisation.class.getClassLoader());
        this.count = in.readInt();
        this.isSectionHeader = in.readByte() != 0;
    }

    /**
     * Builds a header row with no JSON data: getSectionHeader(12) gives isSectionHeader() true,
     * getCount() "12" and every other field null.
     */
    public static final ResponseParticipant getSectionHeader(int count) {
        ResponseParticipant sectionHeader = new ResponseParticipant();
        sectionHeader.count = count;
        sectionHeader.isSectionHeader = true;
        return sectionHeader;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    /**
     * Returned as text; an object that was never given a count returns "0".
     */
    public String getCount() {
        return Integer.toString(count);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Organisation getOrganisation() {
        return organisation;
    }

    public void setOrganisation(Organisation organisation) {
        this.organisation = organisation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ParticipantParticipant getParticipant() {
        return participant;
    }

    public void setParticipant(ParticipantParticipant participant) {
        this.participant = participant;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getExperienceInYears() {
        return experienceInYears;
    }

    public void setExperienceInYears(String experienceInYears) {
        this.experienceInYears = experienceInYears;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    /**
     * Maps both null and empty to "", so a participant without a team yields "" and callers can
     * compare it without a null check.
     */
    public String getTeamId() {
        return TextUtils.isEmpty(teamId) ? "" : teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Results of search, from best match (prefix) to no match.
     */
    public static final int SEARCH_STARTS_WITH = 1;
    public static final int SEARCH_CONTAINS = 2;
    public static final int SEARCH_NOT_FOUND = 3;

    /**
     * Checks in two passes and returns at the first hit: first a prefix pass over each skill, then
     * name, email and mobile, then a substring pass in the same order. The query is lowercased
     * once, and each field is lowercased as it is compared, so matching ignores case. With skills
     * "Java,Kotlin", the query "KOT" returns SEARCH_STARTS_WITH and "otl" returns SEARCH_CONTAINS.
     * participant, name, email and mobile must be non-null, or NullPointerException is thrown when
     * one of them is reached.
     */
    public int search(String query) {
        int status = SEARCH_NOT_FOUND;
        query = query.toLowerCase();
        // Skills come from the nested participant, not from this object's own skills field. They
        // are split on commas without trimming, so " Kotlin" with a leading space fails the prefix
        // test for "kot" but passes the substring pass.
        String[] skillSet = participant.getSkills().split(",");
        boolean found = false;
        for (String skill : skillSet) {
            if (skill.toLowerCase().startsWith(query)) {
                found = true;
                break;
            }
        }
        if (found) {
            return SEARCH_STARTS_WITH;
        }
        if (this.name.toLowerCase().startsWith(query)) {
            return SEARCH_STARTS_WITH;
        }
        if (this.email.toLowerCase().startsWith(query)) {
            return SEARCH_STARTS_WITH;
        }
        if (this.mobile.toLowerCase().startsWith(query)) {
            return SEARCH_STARTS_WITH;
        }
        // Reset so the substring pass starts fresh; reaching this point means no prefix matched.
        found = false;
        for (String skill : skillSet) {
            if (skill.toLowerCase().contains(query)) {
                found = true;
                break;
            }
        }
        if (found) {
            return SEARCH_CONTAINS;
        }
        if (this.name.toLowerCase().contains(query)) {
            return SEARCH_CONTAINS;
        }
        if (this.email.toLowerCase().contains(query)) {
            return SEARCH_CONTAINS;
        }
        if (this.mobile.toLowerCase().contains(query)) {
            return SEARCH_CONTAINS;
        }
        // Still SEARCH_NOT_FOUND here, because status is never reassigned.
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.kind);
        dest.writeString(this.experienceInYears);
        dest.writeString(this.id);
        dest.writeParcelable(this.track, flags);
        dest.writeString(this.status);
        dest.writeString(this.skills);
        dest.writeString(this.teamId);
        dest.writeString(this.name);
        dest.writeParcelable(this.participant, flags);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeParcelable(this.organisation, flags);
        dest.writeInt(this.count);
        dest.writeByte(this.isSectionHeader ? (byte) 1 : (byte) 0);
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR to rebuild instances and
     * allocate arrays.
     */
    public static final Creator<ResponseParticipant> CREATOR = new Creator<ResponseParticipant>() {
        @Override
        public ResponseParticipant createFromParcel(Parcel source) {
            return new ResponseParticipant(source);
        }

        @Override
        public ResponseParticipant[] newArray(int size) {
            return new ResponseParticipant[size];
        }
    };
}
