/*
 * Base for the app's activities. Dagger fills apiService, rxBus and viewModelFactory through
 * inject, and onCreate takes the analytics tracker from the application. Every context is wrapped
 * by Calligraphy so its font settings apply to inflated views.
 */
package com.dornelix.seqhack.injection;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.SeqHackApplication;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.activity.ViewModelActivity;
import io.leftshift.mvvmlib.inject.AppComponent;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends ViewModelActivity {

    /* Injected dependencies */
    @Inject
    protected SeqHackService apiService;
    @Inject
    protected RxBus rxBus;
    @Inject
    protected ViewModelFactory viewModelFactory;

    protected Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the Application to be a SeqHackApplication; any other type throws
        // ClassCastException.
        tracker = ((SeqHackApplication)getApplication()).getDefaultTracker();
    }

    /**
     * The cast selects the BaseActivity overload of inject, the one that sets the three fields;
     * the ViewModelActivity overload sets nothing.
     */
    @Override
    protected void inject(AppComponent appComponent) {
        ((SeqHackAppComponent) appComponent).inject(this);
    }

    protected abstract void setupToolBar();

    /**
     * Shows the fragment in R.id.fragment_container, unless the recreated activity has it back.
     */
    protected void addFragmentOnce(Fragment fragment, String tag) {
        // After a configuration change the fragment manager restores fragments under their tags,
        // so adding again would stack a second copy in the container.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, tag).commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
