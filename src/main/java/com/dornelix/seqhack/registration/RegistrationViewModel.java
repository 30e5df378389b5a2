/*
 * Checks a Participant built by the registration form, then either creates it or updates the
 * current user's profile through SeqHackService. Invalid input produces an error dialog from
 * checkPreciseError. Request failures and edit results are posted on the bus for the fragment to
 * display, while a successful registration updates the stored User and opens the confirmation
 * screen directly. Each request shows a loading dialog that its callbacks hide, and onDestroy
 * releases both request subscriptions.
 */
package com.dornelix.seqhack.registration;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.dornelix.seqhack.constant.Preference;
import com.google.android.gms.analytics.Tracker;
import com.pixplicity.easyprefs.library.Prefs;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.editprofile.EditProfileStatusEvent;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Participant;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.parser.ResponseRegistration;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegistrationViewModel extends BaseViewModel {

    /**
     * Both are held only so that onDestroy can release a request that is still in flight.
     */
    private Subscription registrationSubscription;
    private Subscription editProfileSubscription;

    public RegistrationViewModel(@NonNull ActivityComponent activityComponent,
                                 @Nullable ViewModel.State savedInstanceState,
                                 @NonNull SeqHackService seqHackService,
                                 @NonNull RxBus bus,
                                 @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    public void onContinue(Participant participant) {
        if (participant.isValid()) {
            registerParticipant(participant);
        }else {
            checkPreciseError(participant);
        }
    }


    public void onEditProfileSave(Participant participant) {
        if(participant.isValid()) {
            // The profile is edited under the user id saved at registration, not under any value
            // taken from the form.
            editProfile(User.getUser().userId, participant);
        } else {
            checkPreciseError(participant);
        }
    }

    /**
     * Checks run in two stages. First, every missing or empty field adds its message, and all of
     * them are shown together under the empty-field title; a blank name and blank skills give both
     * messages in one dialog. Only when nothing is missing do the format checks run, and then just
     * the first failure among mobile number, profile URL and LinkedIn URL is shown.
     */
    private void checkPreciseError(Participant participant) {
        String errorMsg = "";

        if (!participant.isNameValid()) {
            // Messages are appended with no separator here, so any spacing has to come from the
            // string resources.
            errorMsg += appContext.getResources().getString(R.string.invalid_full_name);
        }
        if (!participant.isGenderValid()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_gender);
        }
        if (participant.isMobileNumberEmpty()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_mobile);
        }
        if (!participant.isStateValid()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_city_and_country);
        }
        if (!participant.isEmployerValid()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_company_name);
        }
        if (!participant.isExperienceValid()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_experience);
        }
        if (!participant.isSkillsValid()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_skills);
        }
        if (!participant.isTshirtSizeValid()) {
            errorMsg += appContext.getResources().getString(R.string.invalid_tshirt_size);
        }

        // If neither stage finds a failure, no dialog is shown at all.
        if (TextUtils.isEmpty(errorMsg)) {

            if (!participant.isMobileNumberValid()) {
                errorMsg = appContext.getResources().getString(R.string.invalid_mobile_number);
            } else if (!participant.isProfileUrlValid()) {
                errorMsg = appContext.getResources().getString(R.string.invalid_web_url);
            } else if (!participant.isLinkedInUrlValid()) {
                errorMsg = appContext.getResources().getString(R.string.invalid_linkedin_url);
            }

            if (!TextUtils.isEmpty(errorMsg)) {
                showError(appContext.getResources().getString(R.string.error_title_invalid_field),
                        errorMsg);
            }
        } else {
            showError(appContext.getResources().getString(R.string.error_title_empty_field),
                    String.format(appContext.getResources().getString(R.string.error_message_empty_field),
                            errorMsg));
        }
    }

    private void registerParticipant(Participant participant) {

        // The dialog is shown before subscribing and hidden again in onError or onNext.
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_register);
        dialog.show();

        // The request runs on the IO scheduler while every callback runs on the main thread, where
        // dialogs and the stored user can be updated.
        registrationSubscription =
                apiService.createParticipant(participant)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseRegistration>() {
                            @Override
                            public void onCompleted() {
                                unsubscribe();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure reaches the fragment as a failed creation event
                                // carrying the exception message, which can be null.
                                hideDialog(dialog);

                                String error = e.getMessage();
                                bus.send(new ParticipantCreationEvent(false, error));
                            }

                            @Override
                            public void onNext(ResponseRegistration responseRegistration) {
                                hideDialog(dialog);

                                // Registration is marked done before navigating. Ids, name and
                                // kind are copied from the response into the stored user, and
                                // updateDetails then saves it.
                                Prefs.putBoolean(Preference.REGISTRATION_DONE, true);

                                User user = User.getUser();
                                user.userId = responseRegistration.getData().getParticipant().getUserId();
                                user.teamId = responseRegistration.getData().getParticipant().getTeamId();
                                user.name = responseRegistration.getData().getName();
                                user.kind = responseRegistration.getData().getParticipant().getKind();
                                User.updateDetails(user);

                                navigateToConfirmation();
                            }
                        });
    }

    private void editProfile(String userId, Participant participant) {
        final AlertDialog dialog = getLoadingDialog(R.string.string_edit_profile);
        dialog.show();

        editProfileSubscription = apiService.editUserProfile(userId, participant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGetMe>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The full stack trace is logged, because the user only sees a fixed
                        // failure message.
                        Timber.e(Log.getStackTraceString(e));
                        hideDialog(dialog);
                        // Failure and success both reach the fragment as an
                        // EditProfileStatusEvent; the fragment finishes its activity only on
                        // success.
                        bus.send(new EditProfileStatusEvent(false,
                                appContext.getString(R.string.string_edit_profile_failure)));
                    }

                    @Override
                    public void onNext(ResponseGetMe responseGetMe) {
                        hideDialog(dialog);
                        User user = User.getUser();
                        // Only the name is refreshed from the response; the ids and kind saved at
                        // registration stay as they were.
                        user.name = responseGetMe.getData().getName();
                        User.updateDetails(user);
                        bus.send(new EditProfileStatusEvent(true,
                                appContext.getString(R.string.string_edit_profile_success)));
                    }
                });
    }

    private void navigateToConfirmation() {
        Intent intent = new Intent();
        // These flags request a fresh task with the existing one cleared, so the registration
        // screens do not remain behind the confirmation screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_from_registration", true);
        attachedActivity.startActivity(RegistrationCompleteActivity.class, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either request can still be running when the view model is destroyed, so both
        // subscriptions are released here.
        unsubscribe(registrationSubscription);
        unsubscribe(editProfileSubscription);
    }
}
