/*
 * Runs once at process start: onCreate readies the preference store, the ActiveAndroid database,
 * Timber logging and Calligraphy fonts, then builds the Dagger component. Activities reach that
 * component through getAppComponent, so the libraries are ready before any screen is injected. The
 * analytics tracker is handled apart: getDefaultTracker makes it on the first call and returns
 * that same instance afterwards.
 */
package com.dornelix.seqhack;

import android.app.Application;
import android.content.ContextWrapper;

import com.activeandroid.ActiveAndroid;
import com.dornelix.seqhack.injection.DaggerSeqHackAppComponent;
import com.dornelix.seqhack.injection.SeqHackAppModule;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.pixplicity.easyprefs.library.Prefs;

import io.leftshift.mvvmlib.activity.AppComponentProvider;
import io.leftshift.mvvmlib.inject.AppComponent;
import io.leftshift.mvvmlib.inject.AppContextModule;
import timber.log.Timber;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Builds the app component and initialises the libraries that the app uses statically.
 */
public class SeqHackApplication extends Application implements AppComponentProvider {

    private AppComponent appComponent;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static Prefs calls elsewhere, such as the login and registration flags, work only once
        // this build has run; it is set to use the default shared preferences.
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        ActiveAndroid.initialize(this);
        Timber.plant(new Timber.DebugTree());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().build());
        // Built after the libraries are set up and held for getAppComponent, which returns null
        // until onCreate has run.
        appComponent = DaggerSeqHackAppComponent.builder()
                .appContextModule(new AppContextModule(this))
                .seqHackAppModule(new SeqHackAppModule())
                .build();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * synchronized so two threads calling at once can't each make a tracker; the first call
     * creates it from the ga_tracking_id string.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }
}
