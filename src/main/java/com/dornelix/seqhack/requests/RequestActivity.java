/*
 * Hosts the pending-requests fragment under a titled toolbar with an Up arrow.
 */
package com.dornelix.seqhack.requests;

import android.os.Bundle;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * The requests to join the user's team.
 */
public class RequestActivity extends BaseActivity {

    /**
     * Tag handed to addFragmentOnce together with the fragment.
     */
    private static final String TAG_FRAGMENT = "pending_request_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        addFragmentOnce(new PendingRequestFragment(), TAG_FRAGMENT);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_requests);
        // Shows the Up arrow; onSupportNavigateUp decides what it does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes this screen, returning to whichever screen started it rather than to
        // a fixed parent.
        finish();
        return true;
    }
}
