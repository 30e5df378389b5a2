/*
 * While started, listens on the rxBus for the participant profile response and puts the screen for
 * its RSVP status into the fragment container. The view model is kept in a field so onRestart can
 * ask it to load the profile again with getMe. A status with no screen of its own gets a text
 * message instead, and any fragment shown before is removed.
 */
package com.dornelix.seqhack.application;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.utilities.RsvpStatus;

import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the participant's application status: the screen for the status that the server reports.
 */
public class ApplicationActivity extends BaseActivity {

    /**
     * Set in createViewModel; onRestart relies on it being set by then.
     */
    private ApplicationViewModel applicationViewModel;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);
        setupToolBar();
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_application);
    }

    @Nullable
    @Override
    protected ViewModel createViewModel(@Nullable ViewModel.State savedViewModelState) {
        applicationViewModel = viewModelFactory.createApplicationViewModel(getActivityComponent(),
                savedViewModelState, apiService, rxBus, tracker);
        return applicationViewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ResponseGetMe) {
                    // Reads the status through getData and getParticipant with no null checks, so
                    // the response must carry both.
                    showStatus(((ResponseGetMe) event).getData().getParticipant().getStatus());
                }
            }
        }));
    }

    /**
     * The view model stops its request when the screen stops, so the status is loaded again on
     * return, which also shows an RSVP that was just changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        applicationViewModel.getMe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    /**
     * accepted, yes, checked-in and no each get a screen, with checked-in reusing the yes screen
     * with its flag set to true. Any other result of fromString leaves fragment null and takes the
     * message branch.
     */
    private void showStatus(String status) {
        Fragment fragment = null;
        RsvpStatus rsvpStatus = RsvpStatus.fromString(status);
        if (rsvpStatus == RsvpStatus.RSVP_STATUS_ACCEPTED) {
            fragment = new StatusAcceptedFragment();
        } else if (rsvpStatus == RsvpStatus.RSVP_STATUS_YES) {
            fragment = StatusYesFragment.newInstance(false);
        } else if (rsvpStatus == RsvpStatus.RSVP_STATUS_CHECKED_IN) {
            fragment = StatusYesFragment.newInstance(true);
        } else if (rsvpStatus == RsvpStatus.RSVP_STATUS_NO) {
            fragment = new StatusRsvpNoFragment();
        }
        TextView message = (TextView) findViewById(R.id.message);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            message.setVisibility(View.GONE);
            // replace swaps whatever the container holds, so repeated status events never stack
            // fragments.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        } else {
            // Removing the earlier fragment keeps a stale status screen from showing beside the
            // message.
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commit();
            }
            // The message text is derived from the raw status string, not from the parsed
            // RsvpStatus.
            message.setText(RsvpStatus.getDisplayValue(this, status));
            message.setVisibility(View.VISIBLE);
        }
    }
}
