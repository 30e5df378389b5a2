/*
 * Binds LoginFragment to its layout. It assigns the email, OTP and user agreement containers to
 * the fragment's fields and attaches listeners that route clicks and keyboard actions to fragment
 * methods. Each view that gets a listener is also kept in a private field, so unbind can detach
 * exactly what bind attached. Every one of the eight ids is required, so a layout missing any of
 * them makes binding throw.
 */
package com.dornelix.seqhack.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    protected T target;

    private View loginUserAgreementView;

    private View loginVerifyView;

    private View loginSendAgainView;

    private View loginContinueView;

    private View loginEmailView;

    private View loginOtpView;

    protected InnerUnbinder(final T target, final Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType checks the class as well as the id, so a view of the wrong type
      // fails here at bind time, not at first use.
      target.emailView = finder.findRequiredViewAsType(source, R.id.login_emailview, "field 'emailView'", LinearLayout.class);
      target.otpView = finder.findRequiredViewAsType(source, R.id.login_otpview, "field 'otpView'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.login_user_agreement, "field 'loginUserAgreement' and method 'onPrivacyAndOtp'");
      // This view is both a field and a click target, so it is cast into the field and also kept
      // in loginUserAgreementView.
      target.loginUserAgreement = finder.castView(view, R.id.login_user_agreement, "field 'loginUserAgreement'");
      loginUserAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPrivacyAndOtp();
        }
      });
      view = finder.findRequiredView(source, R.id.login_verify, "method 'verify'");
      loginVerifyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.verify();
        }
      });
      // Send again and verify share the verify handler, yet each gets its own listener and field
      // so that unbind clears both.
      view = finder.findRequiredView(source, R.id.login_send_again, "method 'verify'");
      loginSendAgainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.verify();
        }
      });
      view = finder.findRequiredView(source, R.id.login_continue, "method 'loginContinue'");
      loginContinueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginContinue();
        }
      });
      view = finder.findRequiredView(source, R.id.login_email, "method 'emailEditorAction'");
      loginEmailView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // castParam narrows the callback's TextView to the EditText that emailEditorAction
          // declares. The returned boolean tells the keyboard whether the action was consumed.
          return target.emailEditorAction(
            finder.<EditText>castParam(p0, "onEditorAction", 0, "emailEditorAction", 0), p1, p2);
        }
      });
      view = finder.findRequiredView(source, R.id.login_otp, "method 'otpEditorAction'");
      loginOtpView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.otpEditorAction(
            finder.<EditText>castParam(p0, "onEditorAction", 0, "otpEditorAction", 0), p1, p2);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.emailView = null;
      target.otpView = null;
      target.loginUserAgreement = null;

      // Listeners are removed before the views are dropped, so the views stop holding references
      // back to the fragment.
      loginUserAgreementView.setOnClickListener(null);
      loginUserAgreementView = null;
      loginVerifyView.setOnClickListener(null);
      loginVerifyView = null;
      loginSendAgainView.setOnClickListener(null);
      loginSendAgainView = null;
      loginContinueView.setOnClickListener(null);
      loginContinueView = null;
      ((TextView) loginEmailView).setOnEditorActionListener(null);
      loginEmailView = null;
      ((TextView) loginOtpView).setOnEditorActionListener(null);
      loginOtpView = null;

      target = null;
    }
  }
}
