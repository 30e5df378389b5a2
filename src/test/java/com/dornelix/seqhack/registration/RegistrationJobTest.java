/*
 * Drives the registration screen end to end under Robolectric, using the rule's event server for
 * every request. fill, tap and pick act on views looked up inside one form page; tap and pick run
 * EventServerRule.idle after each click, so the next step sees the click's effects. One test
 * completes the second form page and follows the app through the completion screen to the
 * dashboard. The other taps continue on the first page again and again, to see the empty-field
 * list, then each format error in turn, then the server's refusal.
 */
package com.dornelix.seqhack.registration;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.widget.FormField;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    /**
     * A new rule per test; each test logs in through it, and some lock its server object.
     */
    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Sets text directly, with no click and no idle, so nothing on the form reacts until the next
     * tap.
     */
    private static void fill(View page, int id, String value) {
        ((FormField) page.findViewById(id)).setText(value);
    }

    /**
     * A tap; the clicks that ButterKnife binds take one more only after the looper ran.
     */
    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        EventServerRule.idle();
    }

    /**
     * Opens the field's picker and takes its item.
     */
    private static void pick(View page, int id, int item) {
        tap(page, id);
        // The picker is taken to be the dialog shown last, so no other dialog may open between the
        // tap and this line.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item index is passed as both position and id, with no item view.
        dialog.getListView().performItemClick(null, item, item);
        EventServerRule.idle();
    }

    private static View page(RegistrationActivity activity, int index) {
        // The index is the fragment's position in the fragment manager's list; the tests use 0 for
        // the form they call developer and 1 for the one they call designer.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    private RegistrationActivity openRegistration() throws Exception {
        // The login is expected to land on the closed-registration screen; the test asserts this
        // before it starts registration itself.
        assertTrue(AppDriver.login(eventServer, "newbie@example.com") instanceof RegistrationClosedActivity);
        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK starts registration as the root of a fresh task, in
        // place of the task that held the closed screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return AppDriver.launch(RegistrationActivity.class, intent);
    }

    @Test
    public void aDesignerRegistersAndReachesTheDashboard() throws Exception {
        RegistrationActivity registration = openRegistration();
        View designer = page(registration, 1);
        fill(designer, R.id.form_name, "Nina Das");
        pick(designer, R.id.form_gender, 0);
        fill(designer, R.id.form_mobile_number, "9123456780");
        fill(designer, R.id.form_city, "Kerala, India");
        fill(designer, R.id.form_employer, "Acme");
        fill(designer, R.id.form_experience, "2");
        fill(designer, R.id.form_skill, "Prototyping");
        pick(designer, R.id.form_tshirt, 2);
        // The user leaves the app while the registration is on its way.
        synchronized (eventServer.server) {
            // The tap and the pause sit in one block on the server object, so no server code that
            // locks that object can run between them.
            tap(designer, R.id.registration_continue);
            AppDriver.controller(registration).pause();
        }

        // Though paused before the answer was handled, the screen still starts the completion
        // activity once it arrives.
        android.app.Activity complete = AppDriver.next();
        assertTrue(complete instanceof RegistrationCompleteActivity);
        assertTrue(Prefs.getBoolean("registration_done", false));
        assertEquals("designer", User.getUser().kind);
        assertTrue(User.getUser().userId.startsWith("u"));
        assertEquals("", User.getUser().teamId);
        // The stored name is the lower-case form of the typed name; the new user's team id is the
        // empty string.
        assertEquals("Nina Das".toLowerCase(), User.getUser().name);

        AppDriver.click(complete, R.id.go_to_dashboard);
        assertTrue(AppDriver.next() instanceof DashboardActivity);
    }

    @Test
    public void theFormListsEmptyFieldsThenFormatErrorsInOrderThenTheServersRefusal() throws Exception {
        // Someone registered already is refused by the server.
        AppDriver.login(eventServer, "asha@example.com");
        // Started with a plain intent, without the closed-screen check or the task flags that
        // openRegistration uses.
        RegistrationActivity registration = AppDriver.launch(RegistrationActivity.class, new Intent());
        View developer = page(registration, 0);
        // With nothing filled in, one dialog lists every empty field, a bullet line each, in form
        // order.
        tap(developer, R.id.registration_continue);
        assertEquals(registration.getString(R.string.error_message_empty_field,
                "\n• Full name\n• Gender\n• Mobile number\n• City / state\n• Company / college\n• Experience"
                        + "\n• Skills\n• T-shirt size"), AppDriver.dialogMessage());

        fill(developer, R.id.form_name, "Omar Ali");
        pick(developer, R.id.form_gender, 1);
        fill(developer, R.id.form_mobile_number, "12345");
        fill(developer, R.id.form_city, "Delhi, India");
        fill(developer, R.id.form_employer, "Acme");
        fill(developer, R.id.form_experience, "4");
        fill(developer, R.id.form_skill, "Java");
        pick(developer, R.id.form_tshirt, 3);
        // Three format errors at once: a five-digit mobile number, a profile that is not a link,
        // and a LinkedIn field with a URL on another host.
        fill(developer, R.id.form_profile, "not a link");
        fill(developer, R.id.form_linkedin, "https://example.com/omar");
        // The array holds the order in which the form reports the errors; each tap shows only the
        // first error still present.
        String[] errors = {registration.getString(R.string.invalid_mobile_number),
                registration.getString(R.string.invalid_web_url), registration.getString(R.string.invalid_linkedin_url)};
        for (String error : errors) {
            tap(developer, R.id.registration_continue);
            assertEquals(error, AppDriver.dialogMessage());
            // The dialog is closed so the next tap shows a new one.
            ShadowDialog.getLatestDialog().dismiss();
            // Only the first two errors are corrected inside the loop, so the third tap still
            // meets the LinkedIn error; that one is fixed after the loop.
            if (error.equals(errors[0])) {
                fill(developer, R.id.form_mobile_number, "9123456780");
            } else if (error.equals(errors[1])) {
                fill(developer, R.id.form_profile, "https://github.com/omar");
            }
        }

        fill(developer, R.id.form_linkedin, "https://linkedin.com/in/omar");
        tap(developer, R.id.registration_continue);
        // The refusal arrives from the server, so the test polls until the dialog shows the
        // server's text.
        EventServerRule.waitFor(() -> "You are registered already".equals(AppDriver.dialogMessage()));
        // A refused registration starts no activity.
        assertTrue(AppDriver.peekNext() == null);
    }
}
