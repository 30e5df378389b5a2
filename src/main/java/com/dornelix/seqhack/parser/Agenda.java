/*
 * Holds one agenda entry that Gson fills from JSON by key, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel copy the same five strings
 * in the same order, so the two must change together. The id travels through the parcel but has no
 * getter here.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the event agenda; day is the label of the day it belongs to.
 */
public class Agenda implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    public Agenda() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added or
     * moved on one side only, every later value shifts into the wrong field.
     */
    protected Agenda(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.day = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getDay() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.day);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    /**
     * Android uses this creator to rebuild Agenda objects, or arrays of them, when a parcel is
     * unpacked.
     */
    public static final Creator<Agenda> CREATOR = new Creator<Agenda>() {
        @Override
        public Agenda createFromParcel(Parcel source) {
            return new Agenda(source);
        }

        @Override
        public Agenda[] newArray(int size) {
            return new Agenda[size];
        }
    };
}
