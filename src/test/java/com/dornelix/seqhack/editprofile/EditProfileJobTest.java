/*
 * Opens Edit Profile from the dashboard's options menu after logging in, waits for the
 * registration fragment to attach, and works the form through its FormField views. One test checks
 * that the fields arrive filled from the server and that a saved change reaches the stored user.
 * The other checks a local mobile number error and a server refusal, both shown as dialog
 * messages.
 */
package com.dornelix.seqhack.editprofile;

import android.app.Activity;
import android.view.View;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.registration.RegistrationFragment;
import com.dornelix.seqhack.widget.FormField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    /**
     * Casts without checking, so the id must name a FormField in the current layout.
     */
    private static FormField field(Activity activity, int id) {
        return (FormField) activity.findViewById(id);
    }

    private EditProfileActivity openEditProfile() throws Exception {
        Activity dashboard = AppDriver.login(eventServer, "asha@example.com");
        shadowOf(dashboard).clickMenuItem(R.id.action_edit_profile);
        final EditProfileActivity editProfile = (EditProfileActivity) AppDriver.next();
        // The form lives in a RegistrationFragment found by its tag; until it is attached, the
        // field lookups return null.
        EventServerRule.waitFor(() -> editProfile.getSupportFragmentManager()
                .findFragmentByTag(RegistrationFragment.TAG) != null);
        return editProfile;
    }

    @Test
    public void theProfileFromTheServerIsEditedAndSaved() throws Exception {
        final EditProfileActivity editProfile = openEditProfile();
        assertEquals("Asha Rao", field(editProfile, R.id.form_name).getValue());
        assertEquals("acme corp", field(editProfile, R.id.form_employer).getValue());
        assertEquals("M", field(editProfile, R.id.form_tshirt).getValue());
        // In edit mode the save button shows and the registration continue button is gone, so one
        // fragment serves both flows.
        assertEquals(View.VISIBLE, editProfile.findViewById(R.id.buttonEditProfileSave).getVisibility());
        assertEquals(View.GONE, editProfile.findViewById(R.id.registration_continue).getVisibility());

        field(editProfile, R.id.form_name).setText("Asha R");
        AppDriver.click(editProfile, R.id.buttonEditProfileSave);
        EventServerRule.waitFor(editProfile::isFinishing);
        // After the save, the stored user is expected to hold the name in lowercase, as the server
        // returns it.
        assertEquals("asha r", User.getUser().name);
    }

    @Test
    public void invalidInputAndARefusedSaveShowTheirMessages() throws Exception {
        final EditProfileActivity editProfile = openEditProfile();
        // Two digits is not a valid mobile number. The error dialog is checked right after the
        // click, with no wait, so this check is made before any request.
        field(editProfile, R.id.form_mobile_number).setText("12");
        AppDriver.click(editProfile, R.id.buttonEditProfileSave);
        assertEquals(editProfile.getString(R.string.invalid_mobile_number), AppDriver.dialogMessage());

        // The server refuses to change someone else's profile.
        User user = User.getUser();
        // Pointing the stored user at another id makes the save target a profile other than the
        // logged-in one.
        user.userId = "u2";
        User.updateDetails(user);
        field(editProfile, R.id.form_mobile_number).setText("9876543210");
        AppDriver.click(editProfile, R.id.buttonEditProfileSave);
        EventServerRule.waitFor(() -> editProfile.getString(R.string.string_edit_profile_failure)
                .equals(AppDriver.dialogMessage()));
        // A refused save keeps the edit screen open.
        assertTrue(!editProfile.isFinishing());
    }
}
