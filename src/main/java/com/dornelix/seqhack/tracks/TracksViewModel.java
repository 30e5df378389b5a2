/*
 * Loads the track list from the service once per instance and passes it on by sending the response
 * on the bus. onResume starts the request while isFirst is still true. onNext clears that flag.
 * onPause cancels any request still running, so the load is retried on the next resume until a
 * response has arrived.
 */
package com.dornelix.seqhack.tracks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.ResponseTrack;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TracksViewModel extends BaseViewModel {

    private Subscription getTracksSubscription;
    /**
     * True until the tracks arrive, so each instance loads them once.
     */
    private boolean isFirst = true;

    public TracksViewModel(@NonNull ActivityComponent activityComponent,
                           @Nullable ViewModel.State savedInstanceState,
                           @NonNull SeqHackService seqHackService,
                           @NonNull RxBus bus, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes fetch until the tracks arrive; later resumes never reload.
        if (isFirst) {
            getTracks();
        }
    }

    private void getTracks() {

        // Network work runs on the io scheduler and results arrive on the main thread. The
        // subscription is kept so onPause can cancel it.
        getTracksSubscription = apiService.getTracks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<ResponseTrack>() {
                            @Override
                            public void onCompleted() {
                                // Releases this subscriber once the stream has finished.
                                unsubscribe();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error leaves isFirst true, so the next resume tries again.
                                showError(e);
                            }

                            @Override
                            public void onNext(ResponseTrack responseTrack) {
                                // Cleared before sending, only when a response arrives; from then
                                // on resumes no longer fetch.
                                isFirst = false;
                                bus.send(responseTrack);
                            }
                        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the request on pause. If that happens before a response arrives, isFirst is
        // still true, so the next resume asks again.
        unsubscribe(getTracksSubscription);
    }
}
