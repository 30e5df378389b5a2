/*
 * Drives the Application tile end to end. Each test logs in an account, opens the status screen
 * from the dashboard's list, and checks which fragment lands in fragment_container and whether the
 * Change RSVP button shows. openStatus stops waiting once either a fragment is attached or the
 * message view is visible, because an account with no status screen shows only the message.
 */
package com.dornelix.seqhack.application;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApplicationJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Logs in and taps the Application tile; returns once the status is shown.
     */
    private ApplicationActivity openStatus(String email) throws Exception {
        // Logging in again inside one test lets a test visit several accounts in a row; each tap
        // goes to the dashboard of the newest login.
        Activity dashboard = AppDriver.login(eventServer, email);
        AppDriver.tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerView), R.id.tvTitle, "Application");
        final ApplicationActivity application = (ApplicationActivity) AppDriver.next();
        // Only this login's dashboard answers the tap.
        assertNull(AppDriver.peekNext());
        // Either outcome ends the wait: a status fragment in the container, or the message view
        // made visible when there is no fragment. Waiting for the fragment alone would never end
        // for the unscreened account.
        EventServerRule.waitFor(() -> shown(application) != null
                || application.findViewById(R.id.message).getVisibility() == View.VISIBLE);
        return application;
    }

    /**
     * Null when the activity has put no fragment in fragment_container, which is the expected
     * unscreened case.
     */
    private static Fragment shown(ApplicationActivity application) {
        return application.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The button may be absent from the current layout, so a null view counts as not shown instead
     * of throwing.
     */
    private static boolean changeRsvpShown(ApplicationActivity application) {
        View button = application.findViewById(R.id.change_rsvp);
        return button != null && button.getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachStatusGetsItsScreen() throws Exception {
        // One account per status: accepted and RSVP no both offer Change RSVP, the checked-in one
        // gets the yes screen without it, and the unscreened one gets no fragment, only the
        // unscreened message string.
        ApplicationActivity accepted = openStatus("asha@example.com");
        assertTrue(shown(accepted) instanceof StatusAcceptedFragment);
        assertTrue(changeRsvpShown(accepted));

        ApplicationActivity no = openStatus("meera@example.com");
        assertTrue(shown(no) instanceof StatusRsvpNoFragment);
        assertTrue(changeRsvpShown(no));

        ApplicationActivity checkedIn = openStatus("zoya@example.com");
        assertTrue(shown(checkedIn) instanceof StatusYesFragment);
        assertTrue(!changeRsvpShown(checkedIn));

        ApplicationActivity unscreened = openStatus("kabir@example.com");
        assertEquals(null, shown(unscreened));
        assertEquals(unscreened.getString(R.string.string_rsvp_unscreened), AppDriver.text(unscreened, R.id.message));
    }

    @Test
    public void aComingParticipantSeesTheirNameAndQrCode() throws Exception {
        // This account gets the same yes fragment as the checked-in one, but unlike it still
        // offers Change RSVP.
        final ApplicationActivity yes = openStatus("ravi@example.com");
        assertTrue(shown(yes) instanceof StatusYesFragment);
        assertEquals("Ravi Kumar", AppDriver.text(yes, R.id.name));
        assertTrue(changeRsvpShown(yes));
        // The QR image arrives after the screen shows. The progress bar turning GONE marks the end
        // of that load, after which the image view must already hold a drawable.
        EventServerRule.waitFor(() -> yes.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) yes.findViewById(R.id.rsvp_qr)).getDrawable());
        // Picasso fades the code in; a second later it is drawn in full.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Saves the drawn screen as target/qr-screen.png through StartApp's helper.
        StartApp.screenshot(yes, "qr-screen");
    }
}
