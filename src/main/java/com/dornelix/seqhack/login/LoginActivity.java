/*
 * Shows LoginFragment in fragment_container, reusing the copy the fragment manager restored after
 * recreation instead of adding a second one. Two public methods set the toolbar title for each
 * step, and Back is offered to the fragment before the activity handles it.
 */
package com.dornelix.seqhack.login;

import android.os.Bundle;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Hosts the login form; its title follows the step, and Back on the code step returns to the
 * e-mail step.
 */
public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setupToolBar();
        // After recreation the fragment manager has already restored the fragment under this tag.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG);
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, loginFragment, LoginFragment.TAG).commit();
        }
    }

    @Override
    protected void setupToolBar() {
        setToolBarForLogin();
    }

    public void setToolBarForLogin() {
        getSupportActionBar().setTitle(R.string.title_login);
    }

    public void setToolBarForOtp() {
        getSupportActionBar().setTitle(R.string.title_verify_otp);
    }

    @Override
    public void onBackPressed() {
        // When onBackPress returns false, the default handling runs and the activity can finish.
        if (!loginFragment.onBackPress()) {
            super.onBackPressed();
        }
    }
}
