/*
 * Submits the user's RSVP answer to the server and reports it back to the screen that opened this
 * one. onSubmit shows a loading dialog while updateRsvp runs on an IO thread. On a response it
 * closes the dialog, returns RESULT_OK with the answer in the "response" extra, and finishes the
 * activity. On error it closes the dialog, shows the error and leaves the activity open so the
 * user can try again. onDestroy cancels a request still in flight.
 */
package com.dornelix.seqhack.application;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.RequestRsvp;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RsvpViewModel extends BaseViewModel {

    private Subscription updateStatusSubscription;

    public RsvpViewModel(@NonNull ActivityComponent activityComponent,
                         @Nullable ViewModel.State savedInstanceState,
                         @NonNull SeqHackService seqHackService,
                         @NonNull RxBus bus,
                         @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending update so no callback touches the activity after it is destroyed.
        unsubscribe(updateStatusSubscription);
    }


    public void onSubmit(final String response) {
        // Built before subscribing so each callback below can close the same dialog.
        final AlertDialog dialog = getLoadingDialog(R.string.loading_updating_rsvp);
        updateStatusSubscription = apiService.updateRsvp(new RequestRsvp(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closed before the error is shown so the two dialogs do not overlap.
                        hideDialog(dialog);
                        showError(e);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {
                        hideDialog(dialog);
                        Intent intent = new Intent();
                        // The answer comes from the method argument, not from the server's reply
                        // body, which is ignored.
                        intent.putExtra("response", response);
                        // The caller reads the chosen value from the "response" extra.
                        attachedActivity.setResult(Activity.RESULT_OK, intent);
                        attachedActivity.finish();
                    }
                });
    }

}
