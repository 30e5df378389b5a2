/*
 * Holds one pickable skill, filled by Gson from id and name and carried between components as a
 * Parcelable. The selected flag has no Gson annotations, so Gson skips it when it is set to honour
 * @Expose. The flag still goes into the parcel, so a selection survives being passed along.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A skill a participant can pick; selected is kept on the device only.
 */
public class Interest implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Starts false after both Gson and the no-arg constructor; only toggleSelected changes it.
     */
    private boolean selected;

    public Interest() {
    }

    protected Interest(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Parcel has no boolean call, so the flag travels as a byte, 1 for true and 0 for false.
        // Any non-zero byte reads back as true.
        this.selected = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Flips the flag, so calling it twice restores the starting state.
     */
    public void toggleSelected() {
        selected = !selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel source) {
            return new Interest(source);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };
}
