/*
 * Holds the event-specific part of a user as Gson reads it from JSON, and carries it between
 * components as a Parcelable. All six values are kept as strings, including experienceInYears and
 * status, so no parsing or range checks happen here. The Parcel constructor and writeToParcel move
 * the fields in one fixed order. RegistrationData embeds this type under its participant key.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The event-specific part of a user: kind, team, skills and RSVP status.
 */
public class ParticipantParticipant implements Parcelable {

    @Expose
    @SerializedName("user_id")
    private String userId;

    /**
     * Null when the server sends no team_id, because Gson leaves absent keys at the field default.
     */
    @Expose
    @SerializedName("team_id")
    private String teamId;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("skills")
    private String skills;

    @Expose
    @SerializedName("experience_in_years")
    private String experienceInYears;

    @Expose
    @SerializedName("status")
    private String status;

    public ParticipantParticipant() {
    }

    /**
     * Must read the six strings in the order writeToParcel writes them. A mismatch would silently
     * put one value into another field, for example kind into teamId.
     */
    protected ParticipantParticipant(Parcel in) {
        this.userId = in.readString();
        this.teamId = in.readString();
        this.kind = in.readString();
        this.skills = in.readString();
        this.experienceInYears = in.readString();
        this.status = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getKind() {
        return kind;
    }

    public String getSkills() {
        return skills;
    }

    public String getExperienceInYears() {
        return experienceInYears;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.teamId);
        dest.writeString(this.kind);
        dest.writeString(this.skills);
        dest.writeString(this.experienceInYears);
        dest.writeString(this.status);
    }

    /**
     * Android uses this creator to rebuild the object, or an array of them, when a parcel is
     * unpacked.
     */
    public static final Creator<ParticipantParticipant> CREATOR = new Creator<ParticipantParticipant>() {
        @Override
        public ParticipantParticipant createFromParcel(Parcel source) {
            return new ParticipantParticipant(source);
        }

        @Override
        public ParticipantParticipant[] newArray(int size) {
            return new ParticipantParticipant[size];
        }
    };
}
