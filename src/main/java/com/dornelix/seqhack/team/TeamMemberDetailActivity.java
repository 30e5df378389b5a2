/*
 * Hosts a TeamMemberDetailFragment built from the intent extras, and titles the action bar with
 * the member's name, falling back to a generic title. setEmail sets or clears the action bar
 * subtitle from outside the activity.
 */
package com.dornelix.seqhack.team;

import android.os.Bundle;
import android.text.TextUtils;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * A participant's profile, titled with the name; the e-mail shows below it when the fragment
 * allows.
 */
public class TeamMemberDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        Bundle extras = getIntent().getExtras();
        // String extras that are missing come through as null and boolean extras as false. The
        // fragment is added under its TAG.
        addFragmentOnce(TeamMemberDetailFragment.newInstance(
                extras.getString("team_id"),
                extras.getString("user_id"),
                extras.getString("name"),
                extras.getString("request_id"),
                extras.getBoolean("is_admin"),
                extras.getBoolean("has_user_joined_team"),
                extras.getBoolean("is_from_team_members_screem"),
                extras.getBoolean("is_from_add_members_screem"),
                extras.getBoolean("is_from_pending_request")), TeamMemberDetailFragment.TAG);
    }

    @Override
    protected void setupToolBar() {
        String name = getIntent().getStringExtra("name");
        // When there is no name extra, the title falls back to the title_member string.
        getSupportActionBar().setTitle(name == null ? getString(R.string.title_member) : name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * An empty e-mail hides the subtitle.
     */
    public void setEmail(String email) {
        getSupportActionBar().setSubtitle(TextUtils.isEmpty(email) ? null : email);
    }
}
