/*
 * Runs a two-step login. onLoginClicked checks the email and asks the server for a one-time code,
 * then onContinue checks the code and exchanges the email and code for tokens. Each request shows
 * a loading dialog, runs on the io scheduler, delivers its callbacks on the main thread, and keeps
 * its Subscription so onDestroy can cancel it. A successful token exchange replaces the stored
 * User and Authentication rows, sets LOGIN_DONE, and opens either the dashboard or the
 * registration-closed screen.
 */
package com.dornelix.seqhack.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.dornelix.seqhack.constant.Preference;
import com.google.android.gms.analytics.Tracker;
import com.pixplicity.easyprefs.library.Prefs;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.RequestOtp;
import com.dornelix.seqhack.parser.RequestToken;
import com.dornelix.seqhack.parser.ResponseToken;
import com.dornelix.seqhack.registration.RegistrationActivity;
import com.dornelix.seqhack.registration.RegistrationClosedActivity;
import com.dornelix.seqhack.utilities.RxBus;
import com.dornelix.seqhack.utilities.Verify;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.net.URISyntaxException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginViewModel extends BaseViewModel {
    /**
     * Kept so onDestroy can cancel requests still in flight. Each field is overwritten by the next
     * request of its kind.
     */
    private Subscription otpSubscription, tokenSubscription;
    public LoginViewModel(@NonNull ActivityComponent activityComponent,
                          @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService,
                          @NonNull RxBus bus, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * An email that fails Verify.email never reaches the network; the view instead gets an
     * EmailVerificationEvent carrying false and the localized invalid-email message.
     */
    public void onLoginClicked(String email) {
        if (Verify.email(email)) {
            getOtp(email);
        } else {
            String errorMessage = appContext.getResources().getString(R.string.invalid_email_message);
            bus.send(new EmailVerificationEvent(false, errorMessage));
        }
    }

    /**
     * The flag is written before navigating so the next screen already sees the skip; no user or
     * token is stored on this path.
     */
    public void onSkipClicked() {
        Prefs.putBoolean(Preference.LOGIN_SKIPPED, true);
        navigateToDashboard();
    }

    public void onPrivacyAndOtp() {
        // A URISyntaxException from openUrl is shown through showError instead of reaching the
        // click handler.
        try {
            attachedActivity.openUrl("http://www.eventsite.example/faq/");
        } catch (URISyntaxException e) {
            showError(e);
        }
    }

    private void getOtp(String email) {
        RequestOtp requestOtp = new RequestOtp();
        requestOtp.setEmail(email);
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_otp);
        dialog.show();
        // The subscription runs on the io scheduler so the request stays off the main thread.
        // Results are observed on the main thread because every callback touches the dialog, the
        // bus or navigation.
        otpSubscription = apiService.getOtp(requestOtp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on the error path too, so a failed request doesn't
                        // leave the loading dialog on screen.
                        hideDialog(dialog);
                        LoginViewModel.this.showError(e);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {
                        hideDialog(dialog);
                        // Only this path sends RequestOtpEvent(true); a failure delivered to
                        // onError goes to showError and sends no event.
                        bus.send(new RequestOtpEvent(true));
                    }
                });
    }

    /**
     * Cancels both requests so their callbacks can't hide dialogs or start activities after the
     * screen is gone. A field is still null if its request was never made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe(otpSubscription);
        unsubscribe(tokenSubscription);
    }

    public void openPrivacyPolicy() {
    }

    /**
     * Mirrors onLoginClicked. A code that fails Verify.otp is reported as an OtpVerificationEvent
     * with false and the invalid-code message, and only a passing code is sent to the server with
     * the given email.
     */
    public void onContinue(String email, String hotp) {
        if (Verify.otp(hotp)) {
            getToken(email, hotp);
        } else {
            String errorMessage = appContext.getResources().getString(R.string.invalid_otp_message);
            bus.send(new OtpVerificationEvent(false, errorMessage));
        }
    }

    private void getToken(String email, String hotp) {
        RequestToken requestToken = new RequestToken();
        requestToken.setEmail(email);
        requestToken.setGrantType("otp");
        requestToken.setHotp(hotp);
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_authentication);
        dialog.show();
        tokenSubscription = apiService.getToken(requestToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseToken>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog(dialog);
                        // The cause is only logged; the user sees the same verification-failed
                        // string whether the network call failed or the server refused the code.
                        Timber.e(e.getMessage());
                        LoginViewModel.this.showError(R.string.error_otp_verification_failed);
                    }

                    @Override
                    public void onNext(ResponseToken responseToken) {
                        hideDialog(dialog);

                        // save the user's email, plus participant details when the token carries a user
                        User.Builder builder = new User.Builder()
                                .setEmail(responseToken.getToken().getEmail());
                        // When the token has no user, only the email is set, so userId, teamId and
                        // kind stay null in the saved row.
                        if (responseToken.getToken().getUser() != null) {
                            builder = builder
                                    .setUserId(responseToken.getToken().getUser().getParticipant().getUserId())
                                    .setTeamId(responseToken.getToken().getUser().getParticipant().getTeamId())
                                    .setKind(responseToken.getToken().getUser().getParticipant().getKind());
                        }
                        // User.saveDetails and Authentication.saveDetails each clear their table
                        // first, so a new login replaces the previous user and tokens instead of
                        // adding rows.
                        User.saveDetails(builder.create());
                        Authentication.saveDetails(responseToken.getToken().getAccessToken(), responseToken.getToken().getRefreshToken());

                        // The flags are written before navigating because DashboardDataModel reads
                        // LOGIN_DONE and REGISTRATION_DONE when it builds tiles. With both true,
                        // the dashboard also shows the Application and Team tiles; the
                        // registration-closed path leaves REGISTRATION_DONE untouched.
                        Prefs.putBoolean(Preference.LOGIN_DONE, true);

                        if (responseToken.getToken().getUser() != null) {
                            // registration is  done
                            Prefs.putBoolean(Preference.REGISTRATION_DONE, true);
                            navigateToDashboard();
                        } else {
                            // registration is closed and can't be done
                            navigateToRegistrationClosed();
                        }
                    }
                });
    }

    /**
     * NEW_TASK with CLEAR_TASK ends the current task before the dashboard starts, so Back can't
     * return to the login screens.
     */
    private void navigateToDashboard() {
        Intent loginDoneIntent = new Intent();
        loginDoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        attachedActivity.startActivity(DashboardActivity.class, loginDoneIntent);
    }

    private void navigateToRegistration() {
        Intent loginDoneIntent = new Intent();
        loginDoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        attachedActivity.startActivity(RegistrationActivity.class, loginDoneIntent);
    }

    private void navigateToRegistrationClosed() {
        Intent loginDoneIntent = new Intent();
        loginDoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        attachedActivity.startActivity(RegistrationClosedActivity.class, loginDoneIntent);
    }
}
