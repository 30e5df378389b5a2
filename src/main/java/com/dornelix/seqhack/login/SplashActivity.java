/*
 * Hosts the splash screen: it inflates the splash layout and places one SplashFragment into its
 * container.
 */
package com.dornelix.seqhack.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dornelix.seqhack.constant.Preference;
import com.pixplicity.easyprefs.library.Prefs;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    @Override
    protected void setupToolBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Prefs.getBoolean(Preference.LOGIN_SKIPPED, Preference.LOGIN_SKIPPED_DEFAULT)) {
        }
        setContentView(R.layout.activity_splash);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("splash_fragment");
        // After a configuration change the fragment manager restores the fragment under the same
        // tag, so one is added only when the lookup finds none; adding every time would stack a
        // second copy.
        if(fragment==null){
            fragment = new SplashFragment();
            fm.beginTransaction().add(R.id.splashFragmentContainer,fragment,"splash_fragment").commit();
        }
        // Logs "true" when apiService is null.
        Timber.i("service in activity "+(apiService==null));
    }
}
