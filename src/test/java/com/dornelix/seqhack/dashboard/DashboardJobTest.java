/*
 * Logs in through the app, taps each dashboard tile by its title, and asserts the class of the
 * activity each tap starts. The same test checks that after login the stored user takes its name,
 * team and seat flag from the server. It also checks that a second account, with no team, gets the
 * initial team screen from the Team tile.
 */
package com.dornelix.seqhack.dashboard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.agenda.AgendaActivity;
import com.dornelix.seqhack.application.ApplicationActivity;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.team.TeamActivity;
import com.dornelix.seqhack.team.TeamInitialActivity;
import com.dornelix.seqhack.tracks.TracksActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Returns the class of the started activity and asserts that nothing else was started. A
     * dashboard from an earlier login answering the same tap would therefore fail here.
     */
    private static Class<?> open(Activity dashboard, String tile) throws Exception {
        AppDriver.tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerView), R.id.tvTitle, tile);
        Class<?> opened = AppDriver.next().getClass();
        // Only the dashboard of the last login answers the tap.
        assertNull(AppDriver.peekNext());
        return opened;
    }

    @Test
    public void eachTileOpensItsScreenAndTheUserIsRefreshedFromTheServer() throws Exception {
        Activity dashboard = AppDriver.login(eventServer, "asha@example.com");
        // The stored name must match the server's lowercase value; the wait ends only once the
        // refreshed user has been stored.
        EventServerRule.waitFor(() -> "asha rao".equals(User.getUser().name));
        assertEquals("t1", User.getUser().teamId);
        assertTrue(Prefs.getBoolean("show_seat", false));

        assertEquals(ApplicationActivity.class, open(dashboard, "Application"));
        assertEquals(TeamActivity.class, open(dashboard, "Team"));
        assertEquals(TracksActivity.class, open(dashboard, "Tracks"));
        assertEquals(AgendaActivity.class, open(dashboard, "Agenda"));

        // A second login within the same test; for this account the Team tile opens
        // TeamInitialActivity instead of TeamActivity.
        Activity noTeam = AppDriver.login(eventServer, "dev@example.com");
        assertEquals(TeamInitialActivity.class, open(noTeam, "Team"));
    }
}
