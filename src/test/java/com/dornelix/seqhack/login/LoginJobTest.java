/*
 * Tests the login screen from several sides. It covers a full login to the dashboard, the email
 * and code steps with their input checks, resend and back navigation, and an unknown email ending
 * on the registration-closed screen. The middle test drives one LoginActivity through both steps
 * and reads the code the server recorded for the email, so it can type a code that must be wrong.
 */
package com.dornelix.seqhack.login;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.registration.RegistrationClosedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    @Test
    public void aRegisteredParticipantLogsInToTheFullDashboard() throws Exception {
        // A registered account lands on DashboardActivity with its user, team and tokens stored
        // and all four tiles listed in order.
        Activity dashboard = AppDriver.login(eventServer, "asha@example.com");

        assertTrue(dashboard instanceof DashboardActivity);
        assertEquals("u1", User.getUser().userId);
        assertEquals("t1", User.getUser().teamId);
        assertTrue(Authentication.detailExists());
        RecyclerView tiles = (RecyclerView) dashboard.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Application", "Team", "Tracks", "Agenda"),
                AppDriver.rows(tiles, R.id.tvTitle));
    }

    @Test
    public void theEmailAndCodeStepsCheckInputAndGoBackAndForth() throws Exception {
        final Activity login = AppDriver.launch(LoginActivity.class, null);
        AppDriver.type(login, R.id.login_email, "not-an-email");
        AppDriver.click(login, R.id.login_verify);
        assertEquals(login.getString(R.string.invalid_email_message), AppDriver.dialogMessage());
        // The malformed email is refused on the device; the server never recorded a code for it.
        assertNull(eventServer.server.lastCode("not-an-email"));

        AppDriver.type(login, R.id.login_email, "asha@example.com");
        // A dialog covers the screen for a moment while the code is asked for.
        synchronized (eventServer.server) {
            AppDriver.click(login, R.id.login_verify);
            AppDriver.controller(login).pause();
        }
        // The code step appears once the code request is answered, even though the screen was
        // paused meanwhile; resuming afterwards brings the screen back.
        EventServerRule.waitFor(() -> login.findViewById(R.id.login_otpview).getVisibility() == View.VISIBLE);
        AppDriver.controller(login).resume();
        // The help text names the email the code went to, and the action bar title switches to the
        // code step.
        assertTrue(AppDriver.text(login, R.id.login_otp_help_text).contains("asha@example.com"));
        assertEquals("Verify code", ((LoginActivity) login).getSupportActionBar().getTitle());
        // Kept to build a wrong code below and to notice when a new code is sent.
        String firstCode = eventServer.server.lastCode("asha@example.com");

        // Two digits are too short, so the code is rejected locally with the invalid-code message.
        AppDriver.type(login, R.id.login_otp, "12");
        AppDriver.click(login, R.id.login_continue);
        assertEquals(login.getString(R.string.invalid_otp_message), AppDriver.dialogMessage());

        // Types whichever of two six-digit codes differs from the real one, so the server must
        // refuse it. For example, if the sent code was 000000, it types 111111.
        AppDriver.type(login, R.id.login_otp, firstCode.equals("000000") ? "111111" : "000000");
        AppDriver.click(login, R.id.login_continue);
        EventServerRule.waitFor(() -> login.getString(R.string.error_otp_verification_failed)
                .equals(AppDriver.dialogMessage()));
        // A refused code stores no user.
        assertFalse(User.userExists());

        AppDriver.click(login, R.id.login_send_again);
        // Send again must produce a different code for the same email; the wait ends when lastCode
        // changes.
        EventServerRule.waitFor(() -> !firstCode.equals(eventServer.server.lastCode("asha@example.com")));

        // Back from the code step returns to the email step instead of closing the activity.
        login.onBackPressed();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_emailview).getVisibility());
        assertNotEquals(View.VISIBLE, login.findViewById(R.id.login_otpview).getVisibility());
        assertFalse(login.isFinishing());

        AppDriver.click(login, R.id.login_user_agreement);
        // The agreement link starts an intent whose data is the FAQ page.
        assertEquals("http://www.eventsite.example/faq/", AppDriver.peekNext().getDataString());
    }

    @Test
    public void anUnknownEmailEndsOnTheRegistrationClosedScreen() throws Exception {
        // An email the server does not know ends the login flow on RegistrationClosedActivity
        // instead of the dashboard.
        assertTrue(AppDriver.login(eventServer, "stranger@example.com") instanceof RegistrationClosedActivity);
    }
}
