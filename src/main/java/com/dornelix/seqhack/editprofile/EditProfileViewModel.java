/*
 * Loads the signed-in user's profile each time the view model starts and publishes it on the
 * shared RxBus as a Participant. Each start issues a getMe request on an I/O thread and delivers
 * results on the main thread. The request is bracketed with ShowProgressEvent true and false so a
 * listening view can show and hide progress. A successful response is mapped field by field from
 * RegistrationData into a Participant through ParticipantBuilder. A failure hides progress, shows
 * the inherited error dialog and logs the stack trace.
 */
package com.dornelix.seqhack.editprofile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Participant;
import com.dornelix.seqhack.parser.ParticipantBuilder;
import com.dornelix.seqhack.parser.RegistrationData;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.registration.RegistrationFragment;
import com.dornelix.seqhack.team.ShowProgressEvent;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class EditProfileViewModel extends BaseViewModel{

    /**
     * Holds the current getMe request so onStop can drop it; each onStart replaces it with a new
     * one.
     */
    private Subscription getUserProfileSubscription;

    public EditProfileViewModel(@NonNull ActivityComponent activityInjector,
                                @Nullable ViewModel.State instanceState,
                                @NonNull SeqHackService apiService,
                                @NonNull RxBus rxBus,
                                @NonNull Tracker tracker) {

        super(activityInjector, instanceState, apiService, rxBus, tracker);
    }

    @Override
    public void onStart() {
        super.onStart();
        getUserProfile();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After stop the request is dropped, so a response that arrives later is never posted to
        // the bus; onStart asks again.
        unsubscribe(getUserProfileSubscription);
    }

    private void getUserProfile(){
        // The request runs on Schedulers.io and the callbacks on the main thread, so the bus sends
        // and the showError dialog below happen on the UI thread.
        getUserProfileSubscription = apiService.getMe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGetMe>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // RxJava calls Subscriber.onStart on the subscribing thread before the
                        // request begins, so the progress-on event always precedes any response
                        // event.
                        bus.send(new ShowProgressEvent(true));
                    }

                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bus.send(new ShowProgressEvent(false));
                        showError(e);
                        Timber.e(Log.getStackTraceString(e));
                    }

                    @Override
                    public void onNext(ResponseGetMe responseGetMe) {
                        bus.send(new ShowProgressEvent(false));
                        // Listeners get the Participant itself on the bus, sent after the
                        // progress-off event.
                        bus.send(getParticipant(responseGetMe.getData()));
                    }
                });
    }

    /**
     * Requires organization, participant and participant kind to be non-null, or a
     * NullPointerException is thrown here. isDeveloper is true only when kind equals
     * RegistrationFragment.KIND_DEVELOPER, so any other kind, including a different letter case,
     * maps to false.
     */
    private Participant getParticipant(RegistrationData data){
        ParticipantBuilder participantBuilder = new ParticipantBuilder()
                .setEmail(data.getEmail())
                .setName(data.getName())
                .setMobile(data.getMobile())
                .setState(data.getState())
                .setEmployer(data.getOrganization().getName())
                .setKind(data.getParticipant().getKind())
                .setGithub(data.getWebsiteUrl())
                .setLinkedIn(data.getLinkedIn())
                .setExperienceInYears(data.getParticipant().getExperienceInYears())
                .setSkills(data.getParticipant().getSkills())
                .setTshirtSize(data.getTshirtSize())
                .setIsDeveloper(data.getParticipant().getKind().equals(RegistrationFragment.KIND_DEVELOPER))
                .setGender(data.getGender());

        return participantBuilder.createParticipant();
    }
}
