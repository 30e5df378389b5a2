/*
 * Runs the login screen. The user enters an email, requests an OTP, then enters it to continue.
 * Button taps and keyboard send actions read the text fields and call LoginViewModel. Results come
 * back as RxBus events, heard only between onStart and onStop, which switch between the email and
 * OTP panels, set the host LoginActivity's toolbar and show errors. The back key is consumed only
 * while the OTP panel is visible.
 */
package com.dornelix.seqhack.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentLoginBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LoginFragment extends BaseFragment
{
    public static final String TAG = "login_fragment";

    @BindView(R.id.login_emailview)
    LinearLayout emailView;

    @BindView(R.id.login_otpview)
    LinearLayout otpView;

    @BindView(R.id.login_user_agreement)
    LinearLayout loginUserAgreement;

    private CompositeSubscription subscriptions;

    private LoginViewModel loginViewModel;

    private FragmentLoginBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_login, container, false);

        // Fills emailView, otpView and loginUserAgreement and attaches the click and editor
        // listeners before any handler can run.
        ButterKnife.bind(this, root);

        return root;
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedViewModelState)
    {
        loginViewModel = viewModelFactory.createLoginViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);

        // The handlers read the email and OTP fields through this binding, so they rely on this
        // method having run.
        binding = FragmentLoginBinding.bind(root);

        binding.setViewModel(loginViewModel);

        return loginViewModel;
    }

    @OnClick({R.id.login_verify, R.id.login_send_again})
    public void verify()
    {
        hideKeyboard(binding.loginEmail);

        // The text is passed exactly as typed, without trimming, so an empty field still reaches
        // onLoginClicked.
        String emailId = binding.loginEmail.getText().toString();

        loginViewModel.onLoginClicked(emailId);

        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_LOGIN, AnalyticsUtilities.ACTION_LOGIN, null);
    }

    @OnClick(R.id.login_continue)
    public void loginContinue()
    {
        hideKeyboard(binding.loginOtp);

        // Continue also sends the email, read from the email field, which keeps its text while
        // hidden.
        String emailId = binding.loginEmail.getText().toString();

        String otp = binding.loginOtp.getText().toString();

        loginViewModel.onContinue(emailId, otp);

        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_OTP, AnalyticsUtilities.ACTION_OTP, null);
    }

    private void showEmail()
    {
        // INVISIBLE rather than GONE keeps the hidden panel's space, so the layout does not shift
        // when switching.
        otpView.setVisibility(View.INVISIBLE);
        emailView.setVisibility(View.VISIBLE);
        loginUserAgreement.setVisibility(View.VISIBLE);
    }

    private void showOtp()
    {
        // Clearing the field drops any earlier code, including after a failed check, since
        // otpVerified also comes through here.
        binding.loginOtp.setText("");
        emailView.setVisibility(View.INVISIBLE);
        otpView.setVisibility(View.VISIBLE);
        loginUserAgreement.setVisibility(View.INVISIBLE);

        // String.format inserts the typed email into the help text, and Html.fromHtml renders any
        // markup that text contains.
        binding.loginOtpHelpText.setText(Html.fromHtml(String.format(getString(R.string.string_verify_otp_help_text), binding.loginEmail.getText())));

    }

    private void emailVerified(EmailVerificationEvent event)
    {
        // Only failure changes the screen, sending the user back to the email panel and the login
        // toolbar. The cast requires the host activity to be a LoginActivity.
        if (!event.verificationPassed)
        {
            showError(event.errorMessage);

            showEmail();

            ((LoginActivity) getActivity()).setToolBarForLogin();
        }
    }

    private void otpVerified(OtpVerificationEvent event)
    {
        // A wrong OTP keeps the user on the OTP panel but clears the entered code and rebuilds the
        // help text.
        if (!event.verificationPassed)
        {
            showError(event.errorMessage);

            showOtp();

            ((LoginActivity) getActivity()).setToolBarForOtp();
        }
    }

    private void getOtpResultAvailable(RequestOtpEvent event)
    {
        // Success moves to the OTP step, while failure shows the message and leaves the email
        // panel in place.
        if (event.success)
        {
            showOtp();

            ((LoginActivity) getActivity()).setToolBarForOtp();
        }

        else
        {
            showError(event.errorMessage);
        }
    }

    private void getTokenResultAvailable(RequestTokenEvent event)
    {
        // A successful token result needs nothing here, so only errors are shown.
        if (!event.success)
        {
            showError(event.errorMessage);
        }
    }

    @OnEditorAction(R.id.login_email)
    public boolean emailEditorAction(EditText view, int actionId, KeyEvent keyevent)
    {
        // Only the keyboard's send action is consumed. Returning false for any other action leaves
        // it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND)
        {
            verify();

            return true;
        }

        return false;
    }

    @OnEditorAction(R.id.login_otp)
    public boolean otpEditorAction(EditText view, int actionId, KeyEvent keyevent)
    {
        if (actionId == EditorInfo.IME_ACTION_SEND)
        {
            loginContinue();

            return true;
        }

        return false;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Each start gets a fresh composite for its bus subscription, and onStop clears it, so
        // events posted while the fragment is stopped are never seen.
        subscriptions = new CompositeSubscription();

        subscribeToLoginEvents();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        subscriptions.clear();
    }

    private void subscribeToLoginEvents()
    {
        subscriptions.add(rxBus.toObservable()
                .subscribe(new Action1<Object>()
                {
                    @Override
                    public void call(Object object)
                    {
                        // Every object posted on the bus arrives here, and any type not listed is
                        // ignored.
                        if (object instanceof EmailVerificationEvent)
                        {
                            emailVerified((EmailVerificationEvent) object);
                        }

                        else if (object instanceof OtpVerificationEvent)
                        {
                            otpVerified((OtpVerificationEvent) object);
                        }

                        else if (object instanceof RequestOtpEvent)
                        {
                            getOtpResultAvailable((RequestOtpEvent) object);
                        }

                        else if (object instanceof RequestTokenEvent)
                        {
                            getTokenResultAvailable((RequestTokenEvent) object);
                        }
                    }
                }));
    }

    @OnClick(R.id.login_user_agreement)
    public void onPrivacyAndOtp()
    {
        loginViewModel.onPrivacyAndOtp();
    }

    public boolean onBackPress()
    {
        boolean handledBackPress = false;

        // On the OTP panel, back returns to the email step and reports the press as handled. On
        // the email panel it returns false, leaving the press to the caller.
        if (otpView.getVisibility() == View.VISIBLE)
        {
            showEmail();

            ((LoginActivity) getActivity()).setToolBarForLogin();

            handledBackPress = true;
        }

        return handledBackPress;
    }

    private void hideKeyboard(EditText editText)
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
