/*
 * Backs the accepted-RSVP status screen. Its only action reopens RsvpActivity for a result so the
 * user can change the answer.
 */
package com.dornelix.seqhack.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

public class StatusAcceptedViewModel extends BaseViewModel {


    /**
     * Holds no state of its own; everything is passed to BaseViewModel, which provides
     * attachedActivity.
     */
    public StatusAcceptedViewModel(@NonNull ActivityComponent activityComponent,
                                   @Nullable ViewModel.State savedInstanceState,
                                   @NonNull SeqHackService seqHackService,
                                   @NonNull RxBus bus, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }


    public void onChangeRsvp() {
        // Request code 1000 is shared with the Yes and No view models. RsvpActivity returns
        // RESULT_OK with a "response" extra.
        attachedActivity.startActivityForResult(RsvpActivity.class, 1000);
    }
}
