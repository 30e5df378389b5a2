/*
 * Hosts the skill picker: it loads the one-container layout, titles the toolbar and adds the
 * fragment that holds the skills, the search and Save.
 */
package com.dornelix.seqhack.registration;

import android.os.Bundle;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Picks up to three skills for the registration form and returns them.
 */
public class SkillActivity extends BaseActivity {

    /**
     * Tag handed to addFragmentOnce together with the fragment.
     */
    private static final String TAG_FRAGMENT = "SkillFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        addFragmentOnce(new SkillFragment(), TAG_FRAGMENT);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_skills);
    }
}
