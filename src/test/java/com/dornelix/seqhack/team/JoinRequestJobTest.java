/*
 * Covers how a team admin answers a join request. openRequest logs in as the admin, opens the
 * pending requests from the members tab, opens the only requester's profile and stops the list
 * activity, keeping the list and its activity in fields. backToRequests restarts that stored
 * activity and waits for its empty view, so each test must call openRequest first. Each test
 * accepts or rejects, comes back to the list, then opens a new team screen and checks whether the
 * requester is now a member.
 */
package com.dornelix.seqhack.team;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.requests.RequestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so the lists can lay out more rows as child views for the child checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class JoinRequestJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Set by openRequest; read by backToRequests and by the wait conditions.
     */
    private RecyclerView requestList;
    private Activity requests;

    /**
     * The admin's pending requests, opened from the members tab, and the requester's profile.
     */
    private Activity openRequest() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        RecyclerView members = MembersJobTest.members(AppDriver.launch(TeamActivity.class, new Intent()));
        AppDriver.tapRow(members, R.id.team_action_name, "Pending requests");
        requests = AppDriver.next();
        assertTrue(requests instanceof RequestActivity);
        requestList = (RecyclerView) requests.findViewById(R.id.recyclerView);
        // The list loads asynchronously; exactly one child stands for the one pending request.
        EventServerRule.waitFor(() -> requestList.getChildCount() == 1);
        assertEquals(Arrays.asList("Kabir Shah"), AppDriver.rows(requestList, R.id.member_name));

        AppDriver.tapRow(requestList, R.id.member_name, "Kabir Shah");
        final Activity profile = AppDriver.next();
        EventServerRule.waitFor(() -> profile.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.buttonAcceptRequest).getVisibility());
        // An admin looking at a requester's profile sees both the accept button and the reject
        // menu item.
        assertTrue(shadowOf(profile).getOptionsMenu().findItem(R.id.action_reject).isVisible());
        // Paused and stopped as a covered activity would be, so backToRequests can restart it.
        AppDriver.controller(requests).pause().stop();
        return profile;
    }

    /**
     * Back on the list, which is loaded again.
     */
    private void backToRequests() throws Exception {
        AppDriver.controller(requests).restart().resume();
        // The list is reloaded on return; once the handled request is gone it is empty, whichever
        // way it was answered.
        EventServerRule.waitFor(() -> requests.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAcceptedRequesterJoinsTheTeam() throws Exception {
        final Activity profile = openRequest();
        // The admin leaves the app while the answer is on its way.
        synchronized (eventServer.server) {
            // Click and pause share one block on the server object, so server code that locks it
            // cannot run between them.
            AppDriver.click(profile, R.id.buttonAcceptRequest);
            AppDriver.controller(profile).pause();
        }
        // The latest dialog closing marks the end of the accept request.
        EventServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        backToRequests();

        RecyclerView members = MembersJobTest.members(AppDriver.launch(TeamActivity.class, new Intent()));
        assertTrue(AppDriver.rows(members, R.id.team_member_name).contains("Kabir Shah"));
    }

    @Test
    public void aRejectedRequestIsGone() throws Exception {
        Activity profile = openRequest();
        // The reject item uses an action view, so the click goes to that view, not through the
        // menu.
        shadowOf(profile).getOptionsMenu().findItem(R.id.action_reject).getActionView().performClick();
        EventServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        backToRequests();
        RecyclerView members = MembersJobTest.members(AppDriver.launch(TeamActivity.class, new Intent()));
        assertTrue(!AppDriver.rows(members, R.id.team_member_name).contains("Kabir Shah"));
    }
}
