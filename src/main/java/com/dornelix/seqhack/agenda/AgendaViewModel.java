/*
 * Loads the agenda from SeqHackService when the screen resumes, running the call on an IO thread
 * and delivering the result on the main thread. The result is not kept here. The ResponseAgenda is
 * posted on the RxBus for whichever component shows it. isFirst limits fetching to the first
 * successful load, and onPause cancels a request still in flight.
 */
package com.dornelix.seqhack.agenda;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.ResponseAgenda;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgendaViewModel extends BaseViewModel {

    private Subscription getAgendaSubscription;
    private boolean isFirst = true;

    public AgendaViewModel(@NonNull ActivityComponent activityComponent,
                           @Nullable ViewModel.State savedInstanceState,
                           @NonNull SeqHackService seqHackService,
                           @NonNull RxBus bus, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Always hit the Network on first time View Creation
        if (isFirst) {
            // The flag is cleared once the agenda arrives, so a later resume fetches again when
            // onPause cancelled this first request.
            getAgenda();
        }
    }

    /**
     * Each call replaces the stored subscription, which onPause later cancels.
     */
    private void getAgenda() {
        getAgendaSubscription = apiService.getAgenda()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseAgenda>() {
                    @Override
                    public void onCompleted() {
                        // Releases this subscriber once the stream ends normally.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isFirst stays true on error, so the next onResume tries again.
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseAgenda responseAgenda) {
                        // Cleared only when data actually arrives, so later resumes reuse the
                        // posted result instead of refetching.
                        isFirst = false;
                        bus.send(responseAgenda);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the request so no result is posted while the screen is paused.
        unsubscribe(getAgendaSubscription);
    }
}
