/*
 * Adds no behaviour to BaseViewModel: its only member, the constructor, passes the activity
 * component, saved state, API service, bus and analytics tracker straight to the base class.
 */
package com.dornelix.seqhack.team;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

public class TeamActivityViewModel extends BaseViewModel {
    public TeamActivityViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus,@NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus,tracker);
    }


}
