/*
 * Pairs a place name with its country, read by Gson from JSON and carried between components as a
 * Parcelable. getDisplayText joins the two into one line of text.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state or city with its country, from the bundled list of places.
 */
public class Place implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("country")
    private String country;

    public Place() {
    }

    /**
     * Reads name then country, the order that writeToParcel uses.
     */
    protected Place(Parcel in) {
        this.name = in.readString();
        this.country = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    /**
     * For example "Pune, India".
     */
    public String getDisplayText() {
        // Plain concatenation, so a missing country gives "Pune, null" rather than "Pune".
        return name + ", " + country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.country);
    }

    /**
     * Android uses this creator to rebuild places, or arrays of them, when a parcel is unpacked.
     */
    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
