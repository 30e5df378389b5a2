/*
 * Covers creating a team from the first tab of the team-initial screen. openTeamTab logs in and
 * waits for the stored user's name; fillCreateForm fills the create form, retrying the track
 * picker until it lists tracks; confirm presses the latest dialog's positive button. One test
 * stops and restarts the server to see the tracks-not-loaded message, then creates a team while
 * the screen is stopped. The other two create while already in a team or with pending requests and
 * confirm the prompt. openTeam is a package-wide helper that reaches the team screen from the
 * dashboard.
 */
package com.dornelix.seqhack.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.tracks.TracksActivity;
import com.dornelix.seqhack.widget.FormField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamCreateJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Returns whatever activity the dashboard's Team row starts.
     */
    static Activity openTeam(EventServerRule eventServer, String email) throws Exception {
        final Activity dashboard = AppDriver.login(eventServer, email);
        // The dashboard learns the user's team and requests from the server first.
        EventServerRule.waitFor(() -> User.getUser().name != null);
        AppDriver.tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerView), R.id.tvTitle, "Team");
        return AppDriver.next();
    }

    /**
     * The team screen of a user without a team, opened as from the all-teams menu item.
     */
    private static Activity openTeamTab(EventServerRule eventServer, String email) throws Exception {
        AppDriver.login(eventServer, email);
        // Launched with no intent.
        Activity initial = AppDriver.launch(TeamInitialActivity.class, null);
        // The form learns the user's team and requests from the server on resume.
        EventServerRule.waitFor(() -> User.getUser().name != null);
        return initial;
    }

    /**
     * The create form of the first tab, filled with a name, the track picked from the list and an
     * idea.
     */
    private static View fillCreateForm(Activity initial, int track) throws Exception {
        // The tag follows the form FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>", so position 0 is the create form.
        final View form = ((TeamInitialActivity) initial).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        ((FormField) form.findViewById(R.id.formTeamName)).setText("Night Owls");
        ((FormField) form.findViewById(R.id.formTeamIdea)).setText("Sleep tracking for coders");
        // The picker shows a list only once the tracks have loaded, so the field is clicked again
        // on each poll until the latest dialog has a list view.
        EventServerRule.waitFor(() -> {
            form.findViewById(R.id.formTeamTrack).performClick();
            return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, track, track);
        return form;
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog, then lets
     * the looper run.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EventServerRule.idle();
    }

    @Test
    public void aParticipantWithoutATeamCreatesOneAndBecomesItsAdmin() throws Exception {
        AppDriver.login(eventServer, "dev@example.com");
        // While the server is away the tracks don't arrive, and the picker says so.
        int port = eventServer.server.getPort();
        eventServer.server.stop();
        Activity initial = AppDriver.launch(TeamInitialActivity.class, null);
        View form = ((TeamInitialActivity) initial).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        // With no tracks loaded, tapping the field shows a message dialog, not the list.
        form.findViewById(R.id.formTeamTrack).performClick();
        assertEquals(initial.getString(R.string.team_detail_track_load_delay_message), AppDriver.dialogMessage());
        eventServer.server.start(port);
        // Pausing and resuming makes the screen ask for the tracks again now that the server is
        // back.
        AppDriver.controller(initial).pause().resume();

        // The track field's image shows the tracks.
        form.findViewById(R.id.formTeamTrack).findViewById(R.id.form_image).performClick();
        assertEquals(TracksActivity.class.getName(), AppDriver.peekNext().getComponent().getClassName());
        shadowOf(initial.getApplication()).clearNextStartedActivities();

        form.findViewById(R.id.team_create).performClick();
        // With nothing filled, the error dialog lists the three missing fields in form order.
        assertEquals(initial.getString(R.string.team_create_form_error_message, "\n- Team Name\n- Team Track\n- Team Idea"),
                AppDriver.dialogMessage());

        fillCreateForm(initial, 1);
        // Item 1 of the picker is the Health track.
        assertEquals("Health", ((FormField) form.findViewById(R.id.formTeamTrack)).getValue());
        // The user leaves the app while the team is created.
        synchronized (eventServer.server) {
            // Click, pause and stop share one block on the server object, so the creation is
            // answered only after the screen is stopped.
            form.findViewById(R.id.team_create).performClick();
            AppDriver.controller(initial).pause().stop();
        }

        final Activity team = AppDriver.next();
        assertTrue(team instanceof TeamActivity);
        // Creation starts the team screen and finishes the initial one, even though it was
        // stopped.
        assertTrue(initial.isFinishing());
        assertNotEquals("", User.getUser().teamId);
        EventServerRule.waitFor(() -> "Night Owls".equals(((FormField) team.findViewById(R.id.formTeamName)).getValue()));
        // The new team's screen shows the name given and a visible save button.
        assertEquals(View.VISIBLE, team.findViewById(R.id.team_detail_save).getVisibility());
    }

    @Test
    public void aMemberOfATeamConfirmsAndLeavesItBeforeCreatingANewOne() throws Exception {
        Activity initial = openTeamTab(eventServer, "ravi@example.com");
        View create = fillCreateForm(initial, 0);
        create.findViewById(R.id.team_create).performClick();
        EventServerRule.idle();
        // A user already in a team is asked to confirm first.
        assertEquals(initial.getString(R.string.team_create_has_team__message), AppDriver.dialogMessage());
        confirm();

        AppDriver.next();
        // Confirming moves the user out of the old team into the new one, so the team id differs
        // from the old one.
        assertNotEquals("t1", User.getUser().teamId);
    }

    @Test
    public void aParticipantWithPendingRequestsIsAskedFirst() throws Exception {
        Activity initial = openTeamTab(eventServer, "kabir@example.com");
        View create = fillCreateForm(initial, 2);
        create.findViewById(R.id.team_create).performClick();
        EventServerRule.idle();
        // A user with pending requests gets a different prompt; confirming goes on to the team
        // screen.
        assertEquals(initial.getString(R.string.team_create_has_request_message), AppDriver.dialogMessage());
        confirm();
        assertTrue(AppDriver.next() instanceof TeamActivity);
    }
}
