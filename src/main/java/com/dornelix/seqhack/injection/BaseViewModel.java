/*
 * Base for the app's single-screen view models. It holds the API service, RxBus and analytics
 * tracker handed to the constructor, and shares helpers for dialogs and subscriptions. The
 * showError overloads build AlertDialogs in AppCompatAlertDialogStyle with a single okay button.
 * The Throwable form picks a message by error type and hands it to the String form, which fills in
 * the default title when none is given. Loading dialogs are created but not shown, and every
 * dialog helper reads attachedActivity, which must be non-null at call time.
 */
package com.dornelix.seqhack.injection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.network.ServiceException;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscription;

import timber.log.Timber;

public abstract class BaseViewModel extends ViewModel {

    /* Injected dependencies */
    protected SeqHackService apiService;
    protected RxBus bus;
    protected Tracker tracker;

    protected View view;

    protected BaseViewModel(@NonNull ActivityComponent activityInjector,
                            @Nullable State instanceState,
                            @NonNull SeqHackService apiService,
                            @NonNull RxBus rxBus,
                            @NonNull Tracker tracker) {

        super(activityInjector, instanceState);
        this.apiService = apiService;
        this.bus = rxBus;
        this.tracker = tracker;
    }

    public void setView(View v) {
        view = v;
    }

    /**
     * Skips null and already finished subscriptions, so subclasses can call it from onStop whether
     * or not a request ever started.
     */
    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected void showError(Throwable throwable) {
        String dialogMessage;
        // A ServiceException's message is shown as written; any other throwable is logged with its
        // stack and replaced by default_error_message, so its raw text never reaches the dialog.
        if (throwable instanceof ServiceException) {
            dialogMessage = throwable.getMessage();
        } else {
            Timber.e(throwable, "error");
            dialogMessage = appContext.getString(R.string.default_error_message);
        }

        // Passing null makes showError(String, String) use the default error title.
        showError(null, dialogMessage);
    }

    protected void showError(@StringRes int message) {
        String title = attachedActivity.getContext().getResources().getString(R.string.error_dialog_title);
        String okayText = attachedActivity.getContext().getResources().getString(R.string.okay);
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayText, null);
        builder.create().show();
    }

    protected void showError(String title, String message) {
        // TextUtils.isEmpty treats null and "" alike, so showError("", "x") and showError(null,
        // "x") both get error_dialog_title.
        if (TextUtils.isEmpty(title)) {
            title = attachedActivity.getContext().getResources().getString(R.string.error_dialog_title);
        }

        String okayText = attachedActivity.getContext().getResources().getString(R.string.okay);
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayText, null);
        builder.create().show();
    }

    /**
     * Both arguments are string resource ids, which the builder resolves itself.
     */
    protected void showError(@StringRes int title, @StringRes int message) {
        String okayText = attachedActivity.getContext().getResources().getString(R.string.okay);
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayText, null);
        builder.create().show();
    }

    protected AlertDialog getLoadingDialog(@StringRes int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(attachedActivity.getContext());
        View view = inflater.inflate(R.layout.layout_progress_dialog, null);
        builder.setView(view);
        TextView progressTv = (TextView) view.findViewById(R.id.progressText);
        progressTv.setText(message);
        return builder.create();
    }

    protected AlertDialog getLoadingDialog() {
        // The same dialog with loading_default_text as its message.
        return getLoadingDialog(R.string.loading_default_text);
    }

    protected void hideDialog(@Nullable AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
