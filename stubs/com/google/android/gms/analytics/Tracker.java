/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics is not served): it takes the
 * hits it is given and sends nothing anywhere.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void send(Map<String, String> params) {
    }
}
