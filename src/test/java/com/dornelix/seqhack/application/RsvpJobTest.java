/*
 * Covers the RSVP screen that Change RSVP opens over an accepted participant's status screen.
 * openRsvp keeps the status activity in a field and stops it, so the first test can restart it
 * afterwards and see the new answer. The second test checks that a refused submit leaves the RSVP
 * screen open and shows the server's message in a dialog.
 */
package com.dornelix.seqhack.application;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.model.Authentication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RsvpJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Set by openRsvp and used after the RSVP screen finishes, so each test must call openRsvp
     * first.
     */
    private ApplicationActivity application;

    /**
     * An accepted participant's status screen, and the RSVP screen that Change RSVP opens over it.
     */
    private RsvpActivity openRsvp() throws Exception {
        Activity dashboard = AppDriver.login(eventServer, "asha@example.com");
        AppDriver.tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerView), R.id.tvTitle, "Application");
        application = (ApplicationActivity) AppDriver.next();
        // The click on the next line only needs the view to exist, so the wait checks for presence
        // rather than visibility.
        EventServerRule.waitFor(() -> application.findViewById(R.id.change_rsvp) != null);
        AppDriver.click(application, R.id.change_rsvp);
        RsvpActivity rsvp = (RsvpActivity) AppDriver.next();
        // Pausing and stopping the status screen puts it in the state it has behind the RSVP
        // screen, which the later restart requires.
        AppDriver.controller(application).pause().stop();
        return rsvp;
    }

    @Test
    public void anAnswerIsSentAndTheStatusScreenShowsIt() throws Exception {
        final RsvpActivity rsvp = openRsvp();
        AppDriver.click(rsvp, R.id.rsvp_no);
        // The participant leaves the app while the answer is on its way.
        synchronized (eventServer.server) {
            AppDriver.click(rsvp, R.id.rsvp_submit);
            // The progress dialog must show the updating text immediately after the click, before
            // any answer is handled.
            assertEquals(rsvp.getString(R.string.loading_updating_rsvp),
                    ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progressText)).getText().toString());
            // The RSVP screen is stopped before it finishes, so the answer has to be handled and
            // the result set while the screen is in the background.
            AppDriver.controller(rsvp).pause().stop();
        }
        EventServerRule.waitFor(rsvp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rsvp).getResultCode());
        // The result carries the chosen answer in the response extra; picking rsvp_no yields the
        // string rsvp-no.
        assertEquals("rsvp-no", shadowOf(rsvp).getResultIntent().getStringExtra("response"));

        // Restarting the stopped status screen must bring up the RSVP-no fragment, so the status
        // reflects the answer just sent.
        AppDriver.controller(application).restart().resume();
        EventServerRule.waitFor(() -> application.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof StatusRsvpNoFragment);
    }

    @Test
    public void aRefusedAnswerShowsTheServersMessageAndTheScreenStays() throws Exception {
        final RsvpActivity rsvp = openRsvp();
        // A session that can no longer be refreshed.
        Authentication.saveDetails("stale", "stale");
        // The submit goes out with the stale tokens, and the test expects the server's
        // session-expired text as the dialog message.
        AppDriver.click(rsvp, R.id.rsvp_submit);
        EventServerRule.waitFor(() -> "The session has expired, please log in again".equals(AppDriver.dialogMessage()));
        // The screen stays open and nothing new is started, so the user remains on the RSVP screen
        // after the refusal.
        assertFalse(rsvp.isFinishing());
        assertTrue(AppDriver.peekNext() == null);
    }
}
