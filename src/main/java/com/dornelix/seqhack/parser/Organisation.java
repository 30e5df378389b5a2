/*
 * Wraps the single organisation name that Gson reads from JSON and that Android can carry in a
 * Parcel.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organisation a participant works for.
 */
public class Organisation implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    public Organisation() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null name stays null through the parcel.
     */
    protected Organisation(Parcel in) {
        this.name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    /**
     * Android uses this creator to rebuild the object, or an array of them, when a parcel is
     * unpacked.
     */
    public static final Creator<Organisation> CREATOR = new Creator<Organisation>() {
        @Override
        public Organisation createFromParcel(Parcel source) {
            return new Organisation(source);
        }

        @Override
        public Organisation[] newArray(int size) {
            return new Organisation[size];
        }
    };
}
