/*
 * Hosts the dashboard fragment and an options menu whose Edit profile item is shown only when the
 * stored login and registration flags are both true. Choosing that item logs an analytics event
 * and opens EditProfileActivity; other items go to the base class.
 */
package com.dornelix.seqhack.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.constant.Preference;
import com.dornelix.seqhack.editprofile.EditProfileActivity;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * The app's home: the tiles of the dashboard, and for registered users an Edit profile entry.
 */
public class DashboardActivity extends BaseActivity {

    private static final String TAG_DASHBOARD = "dashboard_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        addFragmentOnce(new DashboardFragment(), TAG_DASHBOARD);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_dashboard);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        // Read when the menu is built, so a flag that changes later shows only once the menu is
        // created again. Example: logged in but not registered hides the item.
        menu.findItem(R.id.action_edit_profile).setVisible(
                Prefs.getBoolean(Preference.LOGIN_DONE, Preference.LOGIN_DONE_DEFAULT)
                        && Prefs.getBoolean(Preference.REGISTRATION_DONE, Preference.REGISTRATION_DONE_DEFAULT));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit_profile) {
            AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_EDIT_PROFILE,
                    AnalyticsUtilities.ACTION_EDIT_PROFILE, null);
            startActivity(new Intent(this, EditProfileActivity.class));
            return true;
        }
        // Items not handled here, such as Up, fall through to the base class.
        return super.onOptionsItemSelected(item);
    }
}
