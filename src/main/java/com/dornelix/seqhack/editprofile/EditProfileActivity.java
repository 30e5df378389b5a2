/*
 * Opens with a loading layout, creates the edit-profile view model through the factory, and while
 * started reacts to events on the shared rxBus. A ShowProgressEvent shows or hides the progress
 * bar, and a Participant adds the registration form with its section chosen from the participant's
 * kind. The listener is made in onStart before super.onStart and cleared in onStop.
 */
package com.dornelix.seqhack.editprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.parser.Participant;
import com.dornelix.seqhack.registration.RegistrationFragment;
import com.dornelix.seqhack.team.ShowProgressEvent;

import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The registration form in edit mode, filled with the profile from the server.
 */
public class EditProfileActivity extends BaseActivity {

    /**
     * Made anew in each onStart and cleared in onStop, so events are handled only while the
     * activity is started.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must hold R.id.progressBar, because the event handler looks it up on every
        // ShowProgressEvent.
        setContentView(R.layout.activity_loading);
        setupToolBar();
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.string_edit_profile);
    }

    @Nullable
    @Override
    protected ViewModel createViewModel(@Nullable ViewModel.State savedViewModelState) {
        return viewModelFactory.createEditProfileViewModel(getActivityComponent(), savedViewModelState, apiService,
                rxBus, tracker);
    }

    /**
     * Listens before the view model starts, since it reports the progress of its request at once.
     */
    @Override
    protected void onStart() {
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ShowProgressEvent) {
                    // A show of true makes the bar VISIBLE; false makes it GONE, so it takes no
                    // space.
                    findViewById(R.id.progressBar).setVisibility(
                            ((ShowProgressEvent) event).show ? View.VISIBLE : View.GONE);
                } else if (event instanceof Participant) {
                    showProfile((Participant) event);
                }
            }
        }));
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    /**
     * The form is added once: a later reload must not wipe what the user has typed.
     */
    private void showProfile(Participant participant) {
        // Any kind but KIND_DEVELOPER, a null kind included, opens the designer section.
        int section = RegistrationFragment.KIND_DEVELOPER.equals(participant.getKind())
                ? RegistrationFragment.SECTION_DEVELOPER : RegistrationFragment.SECTION_DESIGNER;
        addFragmentOnce(RegistrationFragment.newInstance(section, true, participant), RegistrationFragment.TAG);
    }
}
