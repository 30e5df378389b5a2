/*
 * Holds a team as Gson reads it, with a nested Track, an admin Member and a list of Members, and
 * carries the whole tree between components as a Parcelable. The nested objects are written with
 * writeParcelable and writeTypedList. They are read back with their own class loaders and creator,
 * so Track and Member must stay Parcelable. getAdminId merges the two admin sources the server may
 * send.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A team with its track, admin and members.
 */
public class Team implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("idea")
    private String idea;

    @Expose
    @SerializedName("seat_number")
    private String seatNumber;

    @Expose
    @SerializedName("hosting_url")
    private String hostingUrl;

    @Expose
    @SerializedName("track")
    private Track track;

    @Expose
    @SerializedName("admin")
    private Member admin;

    /**
     * May be absent when only the admin object is sent, so read it through getAdminId rather than
     * directly.
     */
    @Expose
    @SerializedName("admin_id")
    private String adminId;

    @Expose
    @SerializedName("members")
    private List<Member> members;

    public Team() {
    }

    protected Team(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.idea = in.readString();
        this.seatNumber = in.readString();
        this.hostingUrl = in.readString();
        // The Track class loader is passed so the parcel can find the Track class when rebuilding
        // it. A track written as null comes back as null.
        this.track = in.readParcelable(Track.class.getClassLoader());
        this.admin = in.readParcelable(Member.class.getClassLoader());
        this.adminId = in.readString();
        // Pairs with writeTypedList below and builds a new ArrayList through Member.CREATOR. A
        // list written as null reads back as null.
        this.members = in.createTypedArrayList(Member.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdea() {
        return idea;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public Track getTrack() {
        return track;
    }

    public Member getAdmin() {
        return admin;
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * The admin's id, taken from the admin object when the server does not send admin_id.
     */
    public String getAdminId() {
        // With admin_id absent and an admin whose id is "m1", the result is "m1". With admin_id
        // "a1" and admin "m1", "a1" wins. With both absent, the result is null.
        if (adminId == null && admin != null) {
            return admin.getId();
        }
        return adminId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.idea);
        dest.writeString(this.seatNumber);
        dest.writeString(this.hostingUrl);
        // The nested objects go in the same order the constructor reads them: track, admin, then
        // adminId and the members list.
        dest.writeParcelable(this.track, flags);
        dest.writeParcelable(this.admin, flags);
        dest.writeString(this.adminId);
        dest.writeTypedList(this.members);
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
