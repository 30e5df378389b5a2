/*
 * Fetches the current user's profile through SeqHackService's getMe as soon as the view model is
 * built. The call runs on an IO thread and reports on the main thread. The ResponseGetMe is posted
 * on the RxBus rather than stored, so listeners elsewhere act on it. onStop cancels any request
 * still pending.
 */
package com.dornelix.seqhack.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplicationViewModel extends BaseViewModel {

    private Subscription getMeSubscription;

    public ApplicationViewModel(@NonNull ActivityComponent activityComponent,
                                @Nullable ViewModel.State savedInstanceState,
                                @NonNull SeqHackService seqHackService,
                                @NonNull RxBus bus,
                                @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        // Starts the request in the constructor, before any lifecycle callback runs.
        getMe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing here restarts the request after a stop. getMe is public, so a caller can issue
        // it again.
        unsubscribe(getMeSubscription);
    }

    public void getMe() {
        getMeSubscription = apiService.getMe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGetMe>() {
                    @Override
                    public void onCompleted() {
                        // Releases this subscriber after the single response completes.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseGetMe response) {
                        bus.send(response);
                    }
                });
    }
}
