/*
 * Holds one track as Gson reads it and as Android carries it in a Parcel. Identity is the id
 * alone: equals and hashCode both use only id. A copy rebuilt from a parcel therefore equals the
 * object it came from, and can be found in lists, sets or map keys.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A hackathon or designathon track, as the server lists it.
 */
public class Track implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("type")
    private String type;

    public Track() {
    }

    /**
     * Reads in the order writeToParcel writes. The id must come back intact, or the copy stops
     * being equal to the original.
     */
    protected Track(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.type = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    /**
     * Tracks are the same when their ids are, so a parcelled copy is found in a list too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A track without an id equals only itself, not even another track with a null id. The
        // instanceof test also rejects null.
        if (!(o instanceof Track) || id == null) {
            return false;
        }
        return id.equals(((Track) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and every track without an id
        // hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.type);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
