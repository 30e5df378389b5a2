/*
 * Hosts the place picker: it loads the one-container layout, titles the toolbar and adds the
 * fragment that holds the list, the search and the result.
 */
package com.dornelix.seqhack.registration;

import android.os.Bundle;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Picks a city or state for the registration form and returns it.
 */
public class PlaceActivity extends BaseActivity {

    /**
     * Tag handed to addFragmentOnce together with the fragment.
     */
    private static final String TAG_FRAGMENT = "PlaceFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        addFragmentOnce(new PlaceFragment(), TAG_FRAGMENT);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_places);
    }
}
