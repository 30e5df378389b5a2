/*
 * Holds string keys for stored flags, most of them paired with a false default for when the flag
 * has never been saved; FIRST_LAUNCH has no default constant here. SHOW_SEAT is written from the
 * profile response in DashboardDataViewModel.
 */
package com.dornelix.seqhack.constant;

public class Preference {
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String LOGIN_SKIPPED = "login_skipped";
    public static final boolean LOGIN_SKIPPED_DEFAULT = false;
    public static final String LOGIN_DONE = "login_done";
    public static final boolean LOGIN_DONE_DEFAULT = false;
    public static final String REGISTRATION_DONE = "registration_done";
    public static final boolean REGISTRATION_DONE_DEFAULT = false;
    public static final String REGISTRATION_SKIPPED = "registration_skipped";
    public static final boolean REGISTRATION_SKIPPED_DEFAULT = false;

    public static final String SHOW_SEAT = "show_seat";
    public static final boolean SHOW_SEAT_DEFAULT = false;
}
