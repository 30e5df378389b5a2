/*
 * Wraps a list of Interest objects as a Parcelable so it can be passed between Android components.
 * writeToParcel writes the list as a typed list, and the Parcel constructor reads it back with
 * Interest.CREATOR, so the two must keep the same order and format. CREATOR lets the platform
 * rebuild single instances and arrays from a Parcel.
 */
package com.dornelix.seqhack.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornelix.seqhack.parser.Interest;

import java.util.ArrayList;

public class SkillSelectedEvent implements Parcelable {
    private ArrayList<Interest> interests;

    public SkillSelectedEvent(ArrayList<Interest> interests) {
        this.interests = interests;
    }

    protected SkillSelectedEvent(Parcel in) {
        interests = in.createTypedArrayList(Interest.CREATOR);
    }

    public static final Creator<SkillSelectedEvent> CREATOR = new Creator<SkillSelectedEvent>() {
        @Override
        public SkillSelectedEvent createFromParcel(Parcel in) {
            return new SkillSelectedEvent(in);
        }

        @Override
        public SkillSelectedEvent[] newArray(int size) {
            return new SkillSelectedEvent[size];
        }
    };

    public ArrayList<Interest> getInterests() {
        return interests;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(interests);
    }
}
