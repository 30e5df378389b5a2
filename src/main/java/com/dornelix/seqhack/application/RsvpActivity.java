package com.dornelix.seqhack.application;

import android.os.Bundle;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Asks whether the participant will come; it closes with the answer once the server has it.
 */
public class RsvpActivity extends BaseActivity {

    private static final String TAG_RSVP = "rsvp_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        addFragmentOnce(new RsvpFragment(), TAG_RSVP);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_rsvp);
    }
}
