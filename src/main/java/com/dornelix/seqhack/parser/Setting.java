/*
 * Maps two JSON flags, whether seat numbers are enabled and whether registration is closed, onto
 * booleans with getters and setters; a flag missing from the JSON stays false.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Setting {

    @Expose
    @SerializedName("seat_number_enabled")
    private boolean  enableSeat;

    public boolean shouldEnableSeat() {
        return enableSeat;
    }

    public void setEnableSeat(boolean enableSeat) {
        this.enableSeat = enableSeat;
    }

    @SerializedName("registration_closed")
    @Expose
    private boolean closeRegistration;

    public boolean shouldCloseRegistration() {
        return closeRegistration;
    }

    public void setCloseRegistration(boolean closeRegistration) {
        this.closeRegistration = closeRegistration;
    }
}
