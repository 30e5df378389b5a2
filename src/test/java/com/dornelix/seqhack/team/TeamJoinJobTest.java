/*
 * Robolectric tests cover joining a team. They check the Join tab's list of invitations and all
 * teams with its search, asking to join and the admin then seeing the request, leaving one team to
 * ask another, and accepting or rejecting an invitation. A further test checks that a screen which
 * was destroyed does not stop a later join. The helpers reach fragments inside the ViewPager by
 * their pager tag, switch to the Join page and press the positive button of the newest dialog,
 * idling between steps. Screens open either through TeamCreateJobTest.openTeam or by launching
 * TeamActivity with team_id, browse_mode or invitation_id extras.
 */
package com.dornelix.seqhack.team;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.requests.RequestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamJoinJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * FragmentPagerAdapter tags each page's fragment as android:switcher:<pager id>:<item id>,
     * where the item id is the position by default; in these tests position 1 is the Join page and
     * 2 is Invites.
     */
    static View tab(Activity activity, int position) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /**
     * The Join tab's list once the invitations and teams are in.
     */
    private static RecyclerView joinList(final Activity initial) throws Exception {
        ((android.support.v4.view.ViewPager) initial.findViewById(R.id.pager)).setCurrentItem(1);
        // Idling after the page switch lets the pager attach the Join fragment before its view is
        // looked up.
        EventServerRule.idle();
        final RecyclerView list = (RecyclerView) tab(initial, 1).findViewById(R.id.recyclerView);
        // Header rows count as items too, so any item means the lists have arrived.
        EventServerRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void confirm() {
        // The first idle lets the dialog show, and the second lets the work started by the click
        // run before the caller goes on.
        EventServerRule.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        EventServerRule.idle();
    }

    @Test
    public void allTeamsAreListedSearchedAndAskedToJoin() throws Exception {
        Activity initial = TeamCreateJobTest.openTeam(eventServer, "dev@example.com");
        RecyclerView list = joinList(initial);
        // Section headers are rows, so the list is a header carrying the count followed by the two
        // team names.
        assertEquals(Arrays.asList("ALL TEAMS (2)", "byte riders", "pixel perfect"), AppDriver.rows(list, R.id.tvTeamName));

        SearchView search = (SearchView) shadowOf(initial).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // With submit false the query is only typed, and the list still narrows: pix leaves one
        // team and drops the header row.
        search.setQuery("pix", false);
        EventServerRule.idle();
        assertEquals(Arrays.asList("pixel perfect"), AppDriver.rows(list, R.id.tvTeamName));
        search.setQuery("zzz", false);
        EventServerRule.idle();
        assertEquals(View.VISIBLE, tab(initial, 1).findViewById(R.id.no_result).getVisibility());
        // Clearing the query brings every team back before a row is tapped.
        search.setQuery("", false);
        EventServerRule.idle();

        AppDriver.tapRow(list, R.id.tvTeamName, "pixel perfect");
        final Activity team = AppDriver.next();
        // A non-empty form_value shows that the team has loaded on the new screen.
        EventServerRule.waitFor(() -> !"".equals(AppDriver.text(team, R.id.form_value)));
        // For a user without a team, the save button sends a join request.
        assertEquals(team.getString(R.string.team_detail_send_request), ((Button) team.findViewById(R.id.team_detail_save)).getText());
        AppDriver.click(team, R.id.team_detail_save);
        // The screen finishing is taken as the request having been sent.
        EventServerRule.waitFor(team::isFinishing);

        // The team's admin sees the request.
        AppDriver.login(eventServer, "zoya@example.com");
        final Activity requests = AppDriver.launch(RequestActivity.class, null);
        final RecyclerView requestList = (RecyclerView) requests.findViewById(R.id.recyclerView);
        // Exactly one request row is awaited, and it names the user who asked.
        EventServerRule.waitFor(() -> requestList.getChildCount() == 1);
        assertEquals(Arrays.asList("Dev Patel"), AppDriver.rows(requestList, R.id.member_name));
    }

    @Test
    public void aMemberOfATeamConfirmsAndLeavesItToAskAnother() throws Exception {
        AppDriver.login(eventServer, "ravi@example.com");
        // ravi already belongs to a team, so pressing the button on t2 in browse mode leads to a
        // confirmation; confirming leaves the current team, which the empty teamId shows.
        Intent browse = new Intent().putExtra("team_id", "t2").putExtra("browse_mode", true);
        final Activity team = AppDriver.launch(TeamActivity.class, browse);
        EventServerRule.waitFor(() -> !"".equals(AppDriver.text(team, R.id.form_value)));
        AppDriver.click(team, R.id.team_detail_save);
        confirm();
        EventServerRule.waitFor(team::isFinishing);
        assertEquals("", User.getUser().teamId);
    }

    @Test
    public void anInvitationIsSeenInBothTabsAndJoined() throws Exception {
        final Activity initial = TeamCreateJobTest.openTeam(eventServer, "meera@example.com");
        RecyclerView list = joinList(initial);
        // For a user with an invitation, the invites section comes before all teams.
        assertEquals(Arrays.asList("TEAM INVITES (1)", "byte riders", "ALL TEAMS (2)", "pixel perfect"),
                AppDriver.rows(list, R.id.tvTeamName));
        final TabLayout tabs = (TabLayout) initial.findViewById(R.id.tabs);
        // The Invites tab title carries the count and is polled because it may change after the
        // lists arrive.
        EventServerRule.waitFor(() -> "Invites (1)".equals(tabs.getTabAt(2).getText().toString()));
        RecyclerView invites = (RecyclerView) tab(initial, 2).findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("byte riders"), AppDriver.rows(invites, R.id.invite_team_name));

        AppDriver.tapRow(invites, R.id.invite_team_name, "byte riders");
        final TeamActivity team = (TeamActivity) AppDriver.next();
        EventServerRule.waitFor(() -> !"".equals(AppDriver.text(team, R.id.form_value)));
        // An invitation screen shows a reject action in its menu, and its button reads join rather
        // than send request.
        assertTrue(shadowOf(team).getOptionsMenu().findItem(R.id.action_reject).isVisible());
        assertEquals(team.getString(R.string.team_detail_join), ((Button) team.findViewById(R.id.team_detail_save)).getText());
        AppDriver.click(team, R.id.team_detail_save);
        // Once joined, the team shows without the Join button.
        EventServerRule.waitFor(() -> team.findViewById(R.id.team_detail_form).getVisibility() == View.VISIBLE
                && team.findViewById(R.id.team_detail_save).getVisibility() == View.GONE);
        // t1 is the id of byte riders, the same id the invitation extras below use.
        assertEquals("t1", User.getUser().teamId);

        team.onBackPressed();
        // Going back after joining leads to the dashboard.
        assertEquals(DashboardActivity.class.getName(), AppDriver.peekNext().getComponent().getClassName());
    }

    @Test
    public void aRejectedInvitationIsGoneAndTheScreenCloses() throws Exception {
        AppDriver.login(eventServer, "meera@example.com");
        Intent invite = new Intent().putExtra("team_id", "t1").putExtra("invitation_id", "i1");
        final TeamActivity team = AppDriver.launch(TeamActivity.class, invite);
        EventServerRule.waitFor(() -> !"".equals(AppDriver.text(team, R.id.form_value)));
        // The reject item is an action view, so its view is clicked rather than the menu item.
        shadowOf(team).getOptionsMenu().findItem(R.id.action_reject).getActionView().performClick();
        EventServerRule.waitFor(team::isFinishing);

        final Activity initial = AppDriver.launch(TeamInitialActivity.class, null);
        final View invitesTab = tab(initial, 2);
        // The invites tab of a new team lists screen shows its empty view once the rejected
        // invitation is gone.
        EventServerRule.waitFor(() -> invitesTab.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aScreenThatWasCoveredAndClosedHearsNoLaterJoin() throws Exception {
        AppDriver.login(eventServer, "meera@example.com");
        Intent invite = new Intent().putExtra("team_id", "t1").putExtra("invitation_id", "i1");
        TeamActivity covered = AppDriver.launch(TeamActivity.class, invite);
        // The first screen for the invitation is covered, uncovered and then taken down to destroy
        // before a second screen for the same invitation joins; the join must still finish on the
        // live screen, with its button going away.
        AppDriver.controller(covered).pause().resume().pause().stop().destroy();

        final TeamActivity team = AppDriver.launch(TeamActivity.class, invite);
        EventServerRule.waitFor(() -> !"".equals(AppDriver.text(team, R.id.form_value)));
        AppDriver.click(team, R.id.team_detail_save);
        EventServerRule.waitFor(() -> team.findViewById(R.id.team_detail_save).getVisibility() == View.GONE);
    }
}
