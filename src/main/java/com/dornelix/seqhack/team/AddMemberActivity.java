/*
 * Hosts the add-member fragment under a titled toolbar whose Up arrow closes the screen.
 */
package com.dornelix.seqhack.team;

import android.os.Bundle;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Finds participants without a team to invite into the user's team.
 */
public class AddMemberActivity extends BaseActivity {

    /**
     * Tag handed to addFragmentOnce together with the fragment.
     */
    private static final String TAG_FRAGMENT = "add_member_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        addFragmentOnce(new AddMemberFragment(), TAG_FRAGMENT);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_add_member);
        // Shows the Up arrow; onSupportNavigateUp handles it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this screen and returns to whatever started it.
        finish();
        return true;
    }
}
