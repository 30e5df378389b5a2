/*
 * Describes one dashboard tile (position, title and image resource) and builds the tile list from
 * two parallel resource arrays indexed by the POS_ constants. Which tiles appear depends on the
 * login and registration flags in preferences.
 */
package com.dornelix.seqhack.model;

import android.content.Context;
import android.content.res.TypedArray;

import com.dornelix.seqhack.constant.Preference;
import com.pixplicity.easyprefs.library.Prefs;
import com.dornelix.seqhack.R;

import java.util.ArrayList;

public class DashboardDataModel {
    /**
     * Each constant indexes both the title string array and the image resource array, so the two
     * arrays must keep this order.
     */
    public static final int POS_APPLICATION = 0;
    public static final int POS_TEAM = 1;
    public static final int POS_TRACKS = 2;
    public static final int POS_ASSIST = 3;
    public static final int POS_AGENDA = 4;
    private int position;
    private String title;
    private int imageResource;

    public DashboardDataModel(int position, String title, int imageResource) {
        this.position = position;
        this.title = title;
        this.imageResource = imageResource;
    }

    public static ArrayList<DashboardDataModel> getDashboardData(Context context) {
         ArrayList<DashboardDataModel> dataModelArrayList = new ArrayList<>();
        String titles[] = context.getResources().getStringArray(R.array.string_array_dashboard_data);
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.array_dashboard_options_image_resources);
        // If registration and login is done
        if (Prefs.getBoolean(Preference.LOGIN_DONE, Preference.LOGIN_DONE_DEFAULT)
                && Prefs.getBoolean(Preference.REGISTRATION_DONE, Preference.REGISTRATION_DONE_DEFAULT)) {
            // Application and Team are added only when both flags are true. LoginViewModel sets
            // both when the token carries a user; skipping login sets only LOGIN_SKIPPED. A
            // missing image entry falls back to resource id 0.
            dataModelArrayList.add(new DashboardDataModel(POS_APPLICATION,titles[POS_APPLICATION], obtainTypedArray.getResourceId(POS_APPLICATION, 0)));
            dataModelArrayList.add(new DashboardDataModel(POS_TEAM,titles[POS_TEAM], obtainTypedArray.getResourceId(POS_TEAM, 0)));
        }
        // Tracks and Agenda are always added, so the list has 2 entries (positions 2 and 4) or 4
        // entries (positions 0, 1, 2 and 4).
        dataModelArrayList.add(new DashboardDataModel(POS_TRACKS, titles[POS_TRACKS], obtainTypedArray.getResourceId(POS_TRACKS, 0)));
        dataModelArrayList.add(new DashboardDataModel(POS_AGENDA, titles[POS_AGENDA], obtainTypedArray.getResourceId(POS_AGENDA, 0)));
        // recycle hands the TypedArray back to the resources and must come after the last
        // getResourceId call.
        obtainTypedArray.recycle();
        return dataModelArrayList;

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
