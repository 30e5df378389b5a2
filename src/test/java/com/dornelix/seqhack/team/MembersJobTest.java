/*
 * Covers the members tab of the team screen and the member profiles opened from it, for an admin,
 * a plain member, a visitor browsing another team, and a user with no team. members switches the
 * pager to the second tab and waits for a fixed member's row; other tests in the package reuse it,
 * so every team it is given must include that member. profile opens a member's profile from the
 * list and waits for its progress bar to hide. Several tests log in as a second user within one
 * test and launch new team screens, each reading from the same rule's server.
 */
package com.dornelix.seqhack.team;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.requests.RequestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so the lists can lay out all their rows as child views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MembersJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * The members tab of a team screen, once the team is in.
     */
    static RecyclerView members(final Activity team) throws Exception {
        ((ViewPager) team.findViewById(R.id.pager)).setCurrentItem(1);
        // Reads the list from the second tab's view once the pager shows that tab.
        final RecyclerView list = (RecyclerView) TeamJoinJobTest.tab(team, 1).findViewById(R.id.recyclerView);
        // The list fills asynchronously; the wait ends only when a known member's name appears,
        // not after any load.
        EventServerRule.waitFor(() -> AppDriver.rows(list, R.id.team_member_name).contains("Ravi Kumar"));
        return list;
    }

    private static List<String> names(RecyclerView list) {
        return AppDriver.rows(list, R.id.team_member_name);
    }

    /**
     * Taps the row whose member name matches, then waits until the profile's progress bar is gone,
     * the sign its details have loaded.
     */
    private static Activity profile(RecyclerView list, String name) throws Exception {
        AppDriver.tapRow(list, R.id.team_member_name, name);
        final Activity profile = AppDriver.next();
        EventServerRule.waitFor(() -> profile.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void theAdminSeesActionRowsAndMembersAndAMemberSeesMembersAndLeave() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        RecyclerView list = members(AppDriver.launch(TeamActivity.class, new Intent()));
        // The admin's list has six rows: three action rows first, then three members, with empty
        // action-name cells in the member rows.
        assertEquals(Arrays.asList("Add member", "Invite a friend", "Pending requests", "", "", ""),
                AppDriver.rows(list, R.id.team_action_name));
        // The badge column is empty for the action rows; the first member is marked admin and the
        // third invited.
        assertEquals(Arrays.asList("", "", "", "ADMIN", "", "INVITED"), AppDriver.rows(list, R.id.team_member_admin));

        AppDriver.login(eventServer, "ravi@example.com");
        Activity team = AppDriver.launch(TeamActivity.class, new Intent());
        list = members(team);
        // A plain member gets only the three member rows, without the action rows, plus a leave
        // button.
        assertEquals(Arrays.asList("Asha Rao", "Ravi Kumar", "Meera Iyer"), names(list));
        assertEquals(View.VISIBLE, team.findViewById(R.id.buttonLeaveTeam).getVisibility());

        // Browsing another team is read-only.
        AppDriver.login(eventServer, "dev@example.com");
        // team_id and browse_mode open a named team for a user outside it: the same members show,
        // but the leave button is hidden.
        Activity browse = AppDriver.launch(TeamActivity.class,
                new Intent().putExtra("team_id", "t1").putExtra("browse_mode", true));
        assertEquals(Arrays.asList("Asha Rao", "Ravi Kumar", "Meera Iyer"), names(members(browse)));
        assertEquals(View.GONE, browse.findViewById(R.id.buttonLeaveTeam).getVisibility());
    }

    @Test
    public void beforeATeamExistsTheMembersTabSaysToCreateItFirst() throws Exception {
        AppDriver.login(eventServer, "dev@example.com");
        Activity team = AppDriver.launch(TeamActivity.class, new Intent());
        ((ViewPager) team.findViewById(R.id.pager)).setCurrentItem(1);
        // This user has no team, so there are no members to wait for; idle only lets the tab
        // settle.
        EventServerRule.idle();
        View tab = TeamJoinJobTest.tab(team, 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.team_member_create_first).getVisibility());
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        // The first row of the list is disabled until a team exists.
        assertTrue(!list.getChildAt(0).isEnabled());
    }

    @Test
    public void theAdminOpensAProfileCallsTextsAndRemovesTheMember() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        Activity team = AppDriver.launch(TeamActivity.class, new Intent());
        final RecyclerView list = members(team);
        Activity profile = profile(list, "Ravi Kumar");
        // The profile's action bar subtitle is the member's e-mail address.
        assertEquals("ravi@example.com", ((TeamMemberDetailActivity) profile).getSupportActionBar().getSubtitle());
        RecyclerView rows = (RecyclerView) profile.findViewById(R.id.recyclerViewTeamMemberDetail);
        // Seven detail rows in order; index 5 holds the mobile number.
        assertEquals(Arrays.asList("Developer", "Python", "Karnataka", "Globex", "2 years", "9876543211", "Coming"),
                AppDriver.rows(rows, R.id.tvTitle));

        View mobileRow = rows.getChildAt(5);
        // The call icon starts a tel: intent to the number in that row.
        mobileRow.findViewById(R.id.ivCall).performClick();
        EventServerRule.idle();
        assertEquals("tel:9876543211", AppDriver.peekNext().getDataString());
        // Clearing the started-activity queue keeps the following peekNext from seeing the call
        // intent again.
        shadowOf(profile.getApplication()).clearNextStartedActivities();
        mobileRow.findViewById(R.id.ivSendMessage).performClick();
        EventServerRule.idle();
        assertEquals("sms:9876543211", AppDriver.peekNext().getDataString());
        shadowOf(profile.getApplication()).clearNextStartedActivities();

        assertEquals(View.VISIBLE, profile.findViewById(R.id.buttonRemove).getVisibility());
        AppDriver.click(profile, R.id.buttonRemove);
        // The progress bar hiding again marks the end of the removal request.
        EventServerRule.waitFor(() -> profile.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // Back on the team, the list is fresh.
        AppDriver.controller(team).pause().resume();
        EventServerRule.waitFor(() -> !names(list).contains("Ravi Kumar"));
        // Three empty entries stand for the action rows, which carry no member name, followed by
        // the two remaining members.
        assertEquals(Arrays.asList("", "", "", "Asha Rao", "Meera Iyer"), names(list));
    }

    @Test
    public void aProfilesLinksOpenInTheBrowser() throws Exception {
        AppDriver.login(eventServer, "ravi@example.com");
        Activity profile = profile(members(AppDriver.launch(TeamActivity.class, new Intent())), "Asha Rao");
        RecyclerView rows = (RecyclerView) profile.findViewById(R.id.recyclerViewTeamMemberDetail);
        // Row 1 holds the LinkedIn link; its link icon starts an activity with that URL.
        assertEquals("https://linkedin.com/in/asha", AppDriver.rows(rows, R.id.tvTitle).get(1));
        rows.getChildAt(1).findViewById(R.id.ivLink).performClick();
        EventServerRule.idle();
        assertEquals("https://linkedin.com/in/asha", AppDriver.peekNext().getDataString());
        // A member sees the admin's number but cannot call or text it.
        int mobile = AppDriver.rows(rows, R.id.tvTitle).indexOf("9876543210");
        // The number's row is found by its text; its call icon is hidden for a plain member.
        assertEquals(View.GONE, rows.getChildAt(mobile).findViewById(R.id.ivCall).getVisibility());
    }

    @Test
    public void aMemberLeavesTheTeamFromTheMembersTab() throws Exception {
        AppDriver.login(eventServer, "ravi@example.com");
        final Activity team = AppDriver.launch(TeamActivity.class, new Intent());
        members(team);
        // The member leaves the app while the request is on its way.
        synchronized (eventServer.server) {
            // Click, pause and stop share one block on the server object, so the request is
            // answered only after the screen is stopped.
            AppDriver.click(team, R.id.buttonLeaveTeam);
            AppDriver.controller(team).pause().stop();
        }
        // The answer is handled although the screen is stopped: the team-initial screen is started
        // and the stored user has no team left.
        EventServerRule.waitFor(() -> AppDriver.peekNext() != null);
        assertEquals(TeamInitialActivity.class.getName(), AppDriver.peekNext().getComponent().getClassName());
        assertEquals("", User.getUser().teamId);
    }

    @Test
    public void theAdminInvitesAFriendByEmailAndAParticipantWithoutATeam() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        RecyclerView list = members(AppDriver.launch(TeamActivity.class, new Intent()));

        AppDriver.tapRow(list, R.id.team_action_name, "Invite a friend");
        Intent mail = AppDriver.peekNext();
        // SENDTO with a bare mailto: URI names no recipient; subject and body are fixed texts.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Join me at the hackathon!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("look for my invitation"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppDriver.tapRow(list, R.id.team_action_name, "Add member");
        final Activity add;
        // The admin leaves the app and comes back while the participants load.
        synchronized (eventServer.server) {
            add = AppDriver.next();
            // A full leave-and-return cycle inside the block on the server object, so it happens
            // before the participant list is sent.
            AppDriver.controller(add).pause().stop().restart().resume();
        }
        final RecyclerView people = (RecyclerView) add.findViewById(R.id.recyclerView);
        // Four children once the participants have loaded, while the member-name column lists
        // three people.
        EventServerRule.waitFor(() -> people.getChildCount() == 4);
        assertEquals(Arrays.asList("Meera Iyer", "Kabir Shah", "Dev Patel"), AppDriver.rows(people, R.id.member_name));
        SearchView search = (SearchView) shadowOf(add).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // A query typed without submitting filters the list; "ka" leaves one child.
        search.setQuery("ka", false);
        EventServerRule.waitFor(() -> people.getChildCount() == 1);
        assertEquals(Arrays.asList("Kabir Shah"), AppDriver.rows(people, R.id.member_name));
        // Clearing the query brings back all four children.
        search.setQuery("", false);
        EventServerRule.waitFor(() -> people.getChildCount() == 4);

        AppDriver.tapRow(people, R.id.member_name, "Dev Patel");
        final Activity profile = AppDriver.next();
        // The invite button shows for a profile opened from the add-member list, once the profile
        // has loaded.
        EventServerRule.waitFor(() -> profile.findViewById(R.id.buttonSendInvite).getVisibility() == View.VISIBLE);
        AppDriver.click(profile, R.id.buttonSendInvite);
        EventServerRule.waitFor(() -> {
            android.widget.TextView snackbar =
                    (android.widget.TextView) profile.findViewById(android.support.design.R.id.snackbar_text);
            // The snackbar is looked up on each poll because it may not exist yet; its text uses
            // the lower-case name.
            return snackbar != null && "Invitation sent to dev patel.".equals(snackbar.getText().toString());
        });

        AppDriver.login(eventServer, "dev@example.com");
        final Activity initial = AppDriver.launch(TeamInitialActivity.class, null);
        final android.support.design.widget.TabLayout tabs =
                (android.support.design.widget.TabLayout) initial.findViewById(R.id.tabs);
        // After logging in as the invitee, the third tab of the team-initial screen counts one
        // invitation.
        EventServerRule.waitFor(() -> "Invites (1)".equals(tabs.getTabAt(2).getText().toString()));
    }
}
