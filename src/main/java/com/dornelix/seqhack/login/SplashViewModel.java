/*
 * View model for the splash screen that adds no behavior of its own: its constructor passes the
 * component, saved state, API service, bus and analytics tracker straight to BaseViewModel. Unlike
 * in LoginViewModel, the bus parameter here has no @NonNull annotation.
 */
package com.dornelix.seqhack.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

public class SplashViewModel extends BaseViewModel {
    public SplashViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService service, RxBus bus, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, service, bus, tracker);
    }
}
