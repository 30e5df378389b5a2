/*
 * Runs the registration form's skill and place pickers against the server after logging in a new
 * account. Each test taps a form field's image to start a picker and works the picker's list. It
 * then hands the picker's result back to the form itself, because Robolectric does not deliver
 * results between activities, and the form field must then show the picked values. The tall screen
 * qualifier keeps every list row laid out, so tapRow can find rows among the RecyclerView's
 * children.
 */
package com.dornelix.seqhack.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.parser.Interest;
import com.dornelix.seqhack.widget.FormField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PickerJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    private RegistrationActivity registration() throws Exception {
        AppDriver.login(eventServer, "newbie@example.com");
        // Starts RegistrationActivity directly with an empty intent once the account is logged in.
        return AppDriver.launch(RegistrationActivity.class, new Intent());
    }

    /**
     * Taps the field's image, which opens its picker.
     */
    private static Activity openPicker(Activity registration, int fieldId) throws Exception {
        registration.findViewById(fieldId).findViewById(R.id.form_image).performClick();
        return AppDriver.next();
    }

    /**
     * Compares the full row text, and only among rows laid out as children; each row view must be
     * a TextView. If no row matches, it throws an error naming the text.
     */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                EventServerRule.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Sets the query without submitting it, so the filtering comes from the text change alone.
     */
    private static void search(Activity picker, String query) {
        SearchView searchView = (SearchView) shadowOf(picker).getOptionsMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery(query, false);
        EventServerRule.idle();
    }

    /**
     * Hands the picker's result back to the form, as the system does when the picker closes.
     */
    private static void returnResult(Activity registration, Activity picker) {
        ShadowActivity shadowPicker = shadowOf(picker);
        // Takes the request the form started and delivers the picker's result code and intent to
        // the form for it.
        ShadowActivity.IntentForResult request = shadowOf(registration).getNextStartedActivityForResult();
        shadowOf(registration).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        EventServerRule.idle();
    }

    @Test
    public void skillsArePickedIntoThreeBoxesAndReturnedToTheForm() throws Exception {
        RegistrationActivity registration = registration();
        final Activity picker;
        // The user leaves and comes back while the interests load.
        synchronized (eventServer.server) {
            picker = openPicker(registration, R.id.form_skill);
            // Pausing and resuming while the load is still pending checks that the picker keeps
            // the interests it is waiting for.
            AppDriver.controller(picker).pause().resume();
        }
        assertTrue(picker instanceof SkillActivity);
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerView);
        // The wait ends when ten interest rows are laid out.
        EventServerRule.waitFor(() -> list.getChildCount() == 10);

        shadowOf(picker).clickMenuItem(R.id.action_save);
        // Saving with no skill picked shows the no-skill error.
        assertEquals(picker.getString(R.string.error_no_skill_selected), AppDriver.dialogMessage());

        // Four taps for three boxes: Android, Java and Python fill the boxes in order, and Cloud
        // is left out because all three are full.
        for (String skill : new String[]{"Android", "Java", "Python", "Cloud"}) {
            tapRow(list, skill);
        }
        assertEquals("Android", AppDriver.text(picker, R.id.skill_one));
        assertEquals("Java", AppDriver.text(picker, R.id.skill_two));
        assertEquals("Python", AppDriver.text(picker, R.id.skill_three));

        // The delete icon of the first box frees it and unselects its row; the next pick fills it.
        View first = picker.findViewById(R.id.skill_one);
        // Only a down event is sent, one pixel inside the box's right edge and 5 pixels from its
        // top; the freed box then reads empty.
        first.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                first.getRight() - 1, 5, 0));
        assertEquals("", AppDriver.text(picker, R.id.skill_one));
        tapRow(list, "Cloud");
        assertEquals("Cloud", AppDriver.text(picker, R.id.skill_one));

        search(picker, "ja");
        // The filter changes the adapter's contents, so the count is read from the adapter rather
        // than from laid-out rows; "ja" leaves 2 items.
        assertEquals(2, list.getAdapter().getItemCount());

        shadowOf(picker).clickMenuItem(R.id.action_save);
        // The result intent carries the picks under the key skill; all three are returned even
        // though the search narrowed the list.
        ArrayList<Interest> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("skill");
        assertEquals(3, picked.size());
        returnResult(registration, picker);
        // The form shows the three picks joined by a comma and a space.
        assertEquals("Cloud, Java, Python",
                ((FormField) registration.findViewById(R.id.form_skill)).getValue());
    }

    @Test
    public void aPlaceIsSearchedPickedAndReturnedToTheForm() throws Exception {
        RegistrationActivity registration = registration();
        Activity picker = openPicker(registration, R.id.form_city);
        assertTrue(picker instanceof PlaceActivity);
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerView);
        // Waits for the first rows to lay out, then counts the adapter, which must hold 15 places
        // in all.
        EventServerRule.waitFor(() -> list.getChildCount() > 0);
        assertEquals(15, list.getAdapter().getItemCount());

        search(picker, "ker");
        // Unlike the skill search, this one waits, since the narrowed list may only appear after
        // the query is set.
        EventServerRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, "Kerala, India");

        // Picking a place closes the picker at once, with no save step.
        assertTrue(picker.isFinishing());
        returnResult(registration, picker);
        assertEquals("Kerala, India", ((FormField) registration.findViewById(R.id.form_city)).getValue());
    }
}
