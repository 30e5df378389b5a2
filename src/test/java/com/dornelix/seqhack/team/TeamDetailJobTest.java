/*
 * Robolectric tests run the team detail screen against the EventServerRule server. In them an
 * admin edits and saves the team, a member sees it read-only with the seat field shown or hidden
 * by the show_seat preference, and a removed member is told so and loses the team. Each test logs
 * in or opens a team first, then reads FormField values once the team name is filled in. Where a
 * block holds the lock on eventServer.server, the pause or resume inside it falls between a
 * request and its answer.
 */
package com.dornelix.seqhack.team;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.SeqHackAppModule;
import com.dornelix.seqhack.injection.SeqHackAppModule_ProvideApiServiceFactory;
import com.dornelix.seqhack.injection.SeqHackAppModule_ProvideRestClientFactory;
import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.widget.FormField;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    private static FormField field(Activity activity, int id) {
        return (FormField) activity.findViewById(id);
    }

    /**
     * The user's own team, once the server's copy is shown.
     */
    private static Activity ownTeam() throws Exception {
        final Activity team = AppDriver.launch(TeamActivity.class, new Intent());
        // A non-empty team name shows that the server's copy of the team has reached the form;
        // each call launches a fresh screen.
        EventServerRule.waitFor(() -> !field(team, R.id.formTeamName).getValue().isEmpty());
        return team;
    }

    @Test
    public void theAdminEditsTheTeamAndSavesItToTheServer() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        // The dashboard learns the user's team; no other team screen is open to answer on the bus.
        EventServerRule.waitFor(() -> User.getUser().name != null);
        final Activity team;
        // A dialog covers the screen for a moment while the team and the tracks load.
        synchronized (eventServer.server) {
            team = AppDriver.launch(TeamActivity.class, new Intent());
            // The pause and resume run while the lock is held, so the screen is left and
            // re-entered before the team or tracks answer arrives.
            AppDriver.controller(team).pause().resume();
        }
        EventServerRule.waitFor(() -> !field(team, R.id.formTeamName).getValue().isEmpty());
        assertEquals("byte riders", field(team, R.id.formTeamName).getValue());
        assertEquals("FinTech", field(team, R.id.formTeamTrack).getValue());
        assertEquals(View.VISIBLE, team.findViewById(R.id.formSeatNumber).getVisibility());

        field(team, R.id.formTeamName).setText("Byte Riders Prime");
        field(team, R.id.formSeatNumber).setText("A12");
        // The click sits inside the polled condition so that it is repeated until the picker
        // dialog has a list view, which needs the tracks to have arrived.
        EventServerRule.waitFor(() -> {
            team.findViewById(R.id.formTeamTrack).performClick();
            return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // The admin leaves the app while the team is saved.
        synchronized (eventServer.server) {
            AppDriver.click(team, R.id.team_detail_save);
            // Pausing while the lock is held means the answer to the save reaches a paused screen.
            AppDriver.controller(team).pause();
        }
        // The latest dialog being gone or hidden is taken as the end of the save.
        EventServerRule.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        Activity again = ownTeam();
        // A new screen is opened so that the values come from the server and not from the edited
        // form.
        EventServerRule.waitFor(() -> "Byte Riders Prime".equals(field(again, R.id.formTeamName).getValue()));
        assertEquals("A12", field(again, R.id.formSeatNumber).getValue());
        // Smart Cities is the track picked at list position 2, the third after FinTech and Health.
        assertEquals("Smart Cities", field(again, R.id.formTeamTrack).getValue());
    }

    @Test
    public void aMemberSeesTheTeamReadOnlyAndTheSeatOnlyWhenTheSettingIsOn() throws Exception {
        TeamCreateJobTest.openTeam(eventServer, "ravi@example.com");
        Activity team = ownTeam();
        // A member whose seat is unassigned sees the placeholder text rather than an empty field.
        assertEquals(team.getString(R.string.team_detail_seat_not_assigned), field(team, R.id.formSeatNumber).getValue());
        assertEquals(View.GONE, team.findViewById(R.id.team_detail_save).getVisibility());
        assertFalse(field(team, R.id.formTeamName).getField().isEnabled());

        // The hidden seat field is checked on a screen opened after the change, not on the one
        // already shown.
        Prefs.putBoolean("show_seat", false);
        assertEquals(View.GONE, ownTeam().findViewById(R.id.formSeatNumber).getVisibility());
    }

    @Test
    public void aMemberWhomTheAdminRemovedIsToldAndLosesTheTeam() throws Exception {
        AppDriver.login(eventServer, "asha@example.com");
        // The tokens are copied into locals because the member's login below replaces the stored
        // details, and saveDetails puts each pair back to act as that user.
        Authentication admin = Authentication.getDetails();
        String adminAccess = admin.accessToken;
        String adminRefresh = admin.refreshToken;
        // The member has seen the team before.
        AppDriver.login(eventServer, "ravi@example.com");
        ownTeam();
        Authentication member = Authentication.getDetails();
        String memberAccess = member.accessToken;
        String memberRefresh = member.refreshToken;

        // The admin removes the member, as from the member's profile.
        Authentication.saveDetails(adminAccess, adminRefresh);
        // The API service is built by hand from the module's factories, so the removal goes out
        // with the admin tokens stored at this moment; toBlocking().single() waits for the single
        // response before the member's tokens are restored.
        SeqHackAppModule module = new SeqHackAppModule();
        SeqHackAppModule_ProvideApiServiceFactory.create(module, SeqHackAppModule_ProvideRestClientFactory.create(module))
                .get().removeTeamMember("t1", "u2").toBlocking().single();
        Authentication.saveDetails(memberAccess, memberRefresh);

        // The removed member opens the screen again, which should bring the removal message and
        // clear the stored teamId to an empty string.
        AppDriver.launch(TeamActivity.class, new Intent());
        EventServerRule.waitFor(() -> AppDriver.dialogMessage() != null);
        assertEquals("You were removed from the team byte riders.", AppDriver.dialogMessage());
        assertEquals("", User.getUser().teamId);
    }
}
