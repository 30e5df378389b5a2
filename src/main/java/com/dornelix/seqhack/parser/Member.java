/*
 * Holds one team member as Gson reads it from JSON and as it is passed between components inside a
 * Parcel. All six fields are strings, and the Parcel constructor and writeToParcel handle them in
 * one fixed order. isMemberAdmin compares this member with an admin id, such as the value
 * Team.getAdminId returns.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a team; joinedAt is null while the member is only invited.
 */
public class Member implements Parcelable {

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
    @SerializedName("skills")
    private String skills;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    @Expose
    @SerializedName("joined_at")
    private String joinedAt;

    public Member() {
    }

    /**
     * The field order here must match writeToParcel, or values land in the wrong fields.
     */
    protected Member(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.skills = in.readString();
        this.status = in.readString();
        this.joinedAt = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSkills() {
        return skills;
    }

    public String getStatus() {
        return status;
    }

    public String getJoinedAt() {
        return joinedAt;
    }

    /**
     * Compares ids ignoring case, so "AB12" matches "ab12". A member with no id is never the
     * admin, and a null adminId gives false because equalsIgnoreCase returns false for null.
     */
    public boolean isMemberAdmin(String adminId) {
        return id != null && id.equalsIgnoreCase(adminId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.skills);
        dest.writeString(this.status);
        dest.writeString(this.joinedAt);
    }

    /**
     * Android uses this creator to rebuild members, or arrays of them, when a parcel is unpacked.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
