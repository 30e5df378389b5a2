/*
 * Checks which action button a member profile shows for each viewer, and the snackbar each
 * action's request leads to. shownButton reports the first visible one of four buttons.
 * profileFromMembers opens a profile from the members tab with a pause and resume while the server
 * is held, and waitForSnackbar polls for a snackbar text. The tests log in first, then open
 * profiles, click buttons and wait for the success or failure text.
 */
package com.dornelix.seqhack.team;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.model.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The buttons of a profile by who looks at it, and what their requests report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ProfileActionsTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * The four action buttons a profile can show; shownButton tests them in this order.
     */
    private static final int[] BUTTONS = {R.id.buttonAcceptRequest, R.id.buttonLeaveTeam, R.id.buttonRemove,
            R.id.buttonSendInvite};

    /**
     * The one button a profile shows, or 0.
     */
    private static int shownButton(Activity profile) {
        // Returns the first visible button in array order, or 0 when none is visible.
        for (int button : BUTTONS) {
            if (profile.findViewById(button).getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return 0;
    }

    private Activity profileFromMembers(String name) throws Exception {
        RecyclerView members = MembersJobTest.members(AppDriver.launch(TeamActivity.class, new Intent()));
        AppDriver.tapRow(members, R.id.team_member_name, name);
        final Activity profile;
        // A dialog covers the profile for a moment while it loads.
        synchronized (eventServer.server) {
            // Started and then paused and resumed inside one block on the server object, so the
            // profile's data cannot be served in between.
            profile = AppDriver.next();
            AppDriver.controller(profile).pause().resume();
        }
        // Finished once the progress bar is gone.
        EventServerRule.waitFor(() -> profile.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return profile;
    }

    private static void waitForSnackbar(final Activity activity, final String text) throws Exception {
        EventServerRule.waitFor(() -> {
            // The view is looked up again on each poll, and a missing snackbar counts as not
            // shown.
            TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
            return snackbar != null && text.equals(snackbar.getText().toString());
        });
    }

    @Test
    public void aMemberLeavesFromTheirOwnProfileAndSeesNoButtonsOnOthers() throws Exception {
        AppDriver.login(eventServer, "ravi@example.com");
        // A member looking at someone else's profile sees none of the four buttons.
        assertEquals(0, shownButton(profileFromMembers("Asha Rao")));

        Activity own = profileFromMembers("Ravi Kumar");
        assertEquals(R.id.buttonLeaveTeam, shownButton(own));
        // A leave that the server refuses keeps the button for another try.
        Authentication member = Authentication.getDetails();
        String access = member.accessToken;
        String refresh = member.refreshToken;
        // Both tokens are replaced with "stale" so the server refuses the next leave; the real
        // ones were kept to restore below.
        Authentication.saveDetails("stale", "stale");
        AppDriver.click(own, R.id.buttonLeaveTeam);
        waitForSnackbar(own, own.getString(R.string.string_leave_team_failure));
        assertEquals(R.id.buttonLeaveTeam, shownButton(own));
        // The real tokens are restored before retrying, so the second leave succeeds.
        Authentication.saveDetails(access, refresh);
        AppDriver.click(own, R.id.buttonLeaveTeam);
        waitForSnackbar(own, own.getString(R.string.string_leave_team_success));
        assertEquals("", User.getUser().teamId);
        // The team-initial screen is started once the leave is done; peekNext is checked for null
        // first since it may not have started yet.
        EventServerRule.waitFor(() -> AppDriver.peekNext() != null
                && AppDriver.peekNext().getComponent().getClassName().equals(TeamInitialActivity.class.getName()));
    }

    @Test
    public void refusedRemovalsAndInvitationsSayTheyFailed() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        Activity profile = profileFromMembers("Ravi Kumar");
        AppDriver.click(profile, R.id.buttonRemove);
        // The snackbars name the member in lower case.
        waitForSnackbar(profile, "ravi kumar was removed from the team.");
        // Ravi is gone already, so a second removal fails.
        AppDriver.click(profile, R.id.buttonRemove);
        waitForSnackbar(profile, "ravi kumar could not be removed from the team.");

        // Meera is invited already.
        Activity invite = AppDriver.launch(TeamMemberDetailActivity.class, new Intent()
                .putExtra("user_id", "u3").putExtra("name", "meera iyer").putExtra("is_from_add_members_screem", true));
        // The extras name the user and mark the profile as opened from the add-members screen,
        // which is when the invite button shows.
        EventServerRule.waitFor(() -> shownButton(invite) == R.id.buttonSendInvite);
        AppDriver.click(invite, R.id.buttonSendInvite);
        // An invitation to a user invited already ends with the failure message.
        waitForSnackbar(invite, invite.getString(R.string.string_invitation_send_failure_message));
    }
}
