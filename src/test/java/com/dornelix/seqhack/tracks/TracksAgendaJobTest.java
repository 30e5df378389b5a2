/*
 * Robolectric tests cover the Tracks and Agenda screens, each opened by skipping login on the
 * splash screen and tapping a dashboard tile. Tracks are split into Hackathon and Designathon
 * tabs, and a tap opens one paged detail screen whose menu counter shows the position over the
 * total. The agenda has one tab per day listing time slots. The last two tests hold the lock on
 * eventServer.server, so that a pause cuts off the first request, or so that a recreated screen
 * must show its rows before the server answers.
 */
package com.dornelix.seqhack.tracks;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.agenda.AgendaActivity;
import com.dornelix.seqhack.login.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TracksAgendaJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Skips the login and taps a tile of the dashboard.
     */
    private static Activity openFromDashboard(String tile) throws Exception {
        Activity splash = AppDriver.launch(SplashActivity.class, null);
        AppDriver.click(splash, R.id.login_skip);
        Activity dashboard = AppDriver.next();
        // The tile is matched by its tvTitle text, and the screen it starts is returned.
        AppDriver.tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerView), R.id.tvTitle, tile);
        return AppDriver.next();
    }

    /**
     * The list on the pager's page.
     */
    private static RecyclerView list(Activity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        // Idling after the switch lets the pager create that page's fragment; since list is also
        // called inside waitFor, each poll looks the fragment up again.
        EventServerRule.idle();
        return (RecyclerView) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.recyclerView);
    }

    private static String counter(Activity detail) {
        EventServerRule.idle();
        // The counter is a custom action view, so its text is read from the tvMenuCount view
        // inside it.
        View count = shadowOf(detail).getOptionsMenu().findItem(R.id.action_count).getActionView();
        return ((TextView) count.findViewById(R.id.tvMenuCount)).getText().toString();
    }

    @Test
    public void tracksAreListedByTypeAndATapOpensOnePagedDetailScreen() throws Exception {
        final Activity tracks = openFromDashboard("Tracks");
        TabLayout tabs = (TabLayout) tracks.findViewById(R.id.tabs);
        assertEquals("Hackathon", tabs.getTabAt(0).getText().toString());
        assertEquals("Designathon", tabs.getTabAt(1).getText().toString());
        // The Hackathon page is polled until all three tracks are bound as rows.
        EventServerRule.waitFor(() -> list(tracks, 0).getChildCount() == 3);
        assertEquals(Arrays.asList("FinTech", "Health", "Smart Cities"), AppDriver.rows(list(tracks, 0), R.id.track_name));
        assertEquals(Arrays.asList("Accessibility", "Onboarding"), AppDriver.rows(list(tracks, 1), R.id.track_name));

        AppDriver.tapRow(list(tracks, 0), R.id.track_name, "Health");
        Activity detail = AppDriver.next();
        assertNull(AppDriver.peekNext());
        // Health is the second of three tracks, so the counter reads 2/3, and a null peekNext
        // shows that no second screen was started.
        assertEquals("2/3", counter(detail));

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(2);
        // Page index 2 is the third page, so the counter moves to 3/3.
        assertEquals("3/3", counter(detail));
    }

    @Test
    public void theAgendaHasATabPerDayWithTimeSlots() throws Exception {
        final Activity agenda = openFromDashboard("Agenda");
        assertEquals(AgendaActivity.class, agenda.getClass());
        final TabLayout tabs = (TabLayout) agenda.findViewById(R.id.tabs);
        EventServerRule.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Day 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Day 2", tabs.getTabAt(1).getText().toString());

        RecyclerView dayOne = list(agenda, 0);
        List<String> slots = AppDriver.rows(dayOne, R.id.agenda_time_slot);
        // Day one has three slots, and the last is a single time with no end.
        assertEquals(Arrays.asList("08:30 - 10:00", "10:00 - 11:30", "12:00"), slots);
        assertEquals(Arrays.asList("Demos", "Awards"), AppDriver.rows(list(agenda, 1), R.id.agenda_name));
    }

    @Test
    public void theListsLoadWhenAPauseCutTheirFirstRequestOff() throws Exception {
        final Activity tracks;
        final Activity agenda;
        // The server answers only after the user left and came back.
        synchronized (eventServer.server) {
            tracks = openFromDashboard("Tracks");
            AppDriver.controller(tracks).pause().resume();
        }
        // The three rows still arrive even though the answer to the first request came after the
        // pause.
        EventServerRule.waitFor(() -> list(tracks, 0).getChildCount() == 3);
        synchronized (eventServer.server) {
            agenda = openFromDashboard("Agenda");
            AppDriver.controller(agenda).pause().resume();
        }
        final TabLayout tabs = (TabLayout) agenda.findViewById(R.id.tabs);
        EventServerRule.waitFor(() -> tabs.getTabCount() == 2);
    }

    @Test
    public void recreatedListsKeepTheirRowsBeforeTheServerAnswers() throws Exception {
        final Activity tracks = openFromDashboard("Tracks");
        EventServerRule.waitFor(() -> list(tracks, 0).getChildCount() == 3);
        synchronized (eventServer.server) {
            // While the lock is held the server's answer is held back, so three items on the
            // recreated screen can only be rows it kept from before.
            assertEquals(3, list(AppDriver.controller(tracks).recreate().get(), 0).getAdapter().getItemCount());
        }

        final Activity agenda = openFromDashboard("Agenda");
        EventServerRule.waitFor(() -> ((TabLayout) agenda.findViewById(R.id.tabs)).getTabCount() == 2);
        // Page 0 of the agenda is shown once so that its list exists before the screen is
        // recreated.
        list(agenda, 0);
        synchronized (eventServer.server) {
            assertEquals(3, list(AppDriver.controller(agenda).recreate().get(), 0).getAdapter().getItemCount());
        }
    }
}
