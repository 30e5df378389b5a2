/*
 * Checks which dashboard tiles getDashboardData builds from three preference flags, reading each
 * tile as title:position. The flags are set one after another, so each step keeps the earlier
 * ones. The Application and Team tiles appear only at the last step, once registration_done joins
 * login_skipped and login_done.
 */
package com.dornelix.seqhack.model;

import com.dornelix.seqhack.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DashboardDataModelTest {

    /**
     * Position is the tile's own stored value, not its list index: Agenda reports 4 even when only
     * two tiles are listed.
     */
    private List<String> tiles() {
        List<String> titles = new ArrayList<>();
        for (DashboardDataModel tile : DashboardDataModel.getDashboardData(RuntimeEnvironment.getApplication())) {
            titles.add(tile.getTitle() + ":" + tile.getPosition());
        }
        return titles;
    }

    @Test
    public void onlyALoggedInRegisteredUserGetsApplicationAndTeam() {
        String both = "[Tracks:2, Agenda:4]";
        assertEquals(both, tiles().toString());

        Prefs.putBoolean("login_skipped", true);
        assertEquals(both, tiles().toString());

        Prefs.putBoolean("login_done", true);
        assertEquals(both, tiles().toString());

        Prefs.putBoolean("registration_done", true);
        assertEquals("[Application:0, Team:1, Tracks:2, Agenda:4]", tiles().toString());
        // Index 1 of the full list is Team, which must carry the team icon.
        assertEquals(R.drawable.ic_dashboard_team,
                DashboardDataModel.getDashboardData(RuntimeEnvironment.getApplication()).get(1).getImageResource());
    }
}
