/*
 * Checks the splash screen's skip path without a server. The splash shows its two buttons, and
 * skip starts the dashboard, whose list shows the two tiles. The skip is also remembered in
 * preferences.
 */
package com.dornelix.seqhack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.login.SplashActivity;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void skipOnTheSplashScreenOpensTheDashboardWithTracksAndAgenda() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Login", ((TextView) splash.findViewById(R.id.login_login)).getText().toString());
        assertEquals("Skip", ((TextView) splash.findViewById(R.id.login_skip)).getText().toString());

        // Robolectric records the started intent instead of opening it, so the dashboard is built
        // by hand from that intent.
        splash.findViewById(R.id.login_skip).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // Runs pending main-thread work so the dashboard's list is filled before its rows are
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView tiles = (RecyclerView) dashboard.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Tracks", "Agenda"), AppDriver.rows(tiles, R.id.tvTitle));
        // The preference is read with a default of false, so this passes only if skipping wrote
        // it.
        assertTrue(Prefs.getBoolean("login_skipped", false));
    }
}
