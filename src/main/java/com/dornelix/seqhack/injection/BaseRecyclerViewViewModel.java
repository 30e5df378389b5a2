/*
 * Base for list-backed view models. The constructor keeps the API service, bus and tracker passed
 * in, and helpers build error and progress dialogs from the attached activity's context and
 * release Rx subscriptions. Errors become dialog text by type: a ServiceException shows its own
 * message, and anything else is logged and replaced by a generic string. Loading dialogs are built
 * but not shown; the caller shows one and later passes it to hideDialog.
 */
package com.dornelix.seqhack.injection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.network.ServiceException;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscription;

import timber.log.Timber;

public abstract class BaseRecyclerViewViewModel extends RecyclerViewViewModel {

    /* Injected dependencies */
    protected SeqHackService apiService;
    protected RxBus bus;
    protected Tracker tracker;

    protected View view;

    public BaseRecyclerViewViewModel(@NonNull final ActivityComponent activityInjector,
                                     @Nullable final ViewModel.State instanceState,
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
     * The message is a string resource id; title and button text come from the resources of
     * attachedActivity, which must be non-null when this is called.
     */
    protected void showError(@StringRes int message) {
        String title = attachedActivity.getContext().getResources().getString(R.string.error_dialog_title);
        String okayText = attachedActivity.getContext().getResources().getString(R.string.okay);
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayText, null);
        builder.create().show();
    }

    protected void showError(Throwable throwable) {
        String dialogMessage;
        // Example: a ServiceException whose message is "Email taken" shows that text; an
        // IOException is logged through Timber and shows default_error_message from appContext.
        if (throwable instanceof ServiceException) {
            dialogMessage = throwable.getMessage();
        } else {
            Timber.e(throwable, "error");
            dialogMessage = appContext.getString(R.string.default_error_message);
        }

        String title = attachedActivity.getContext().getResources().getString(R.string.error_dialog_title);
        String okayText = attachedActivity.getContext().getResources().getString(R.string.okay);
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(dialogMessage)
                .setPositiveButton(okayText, null);
        builder.create().show();
    }

    /**
     * Does nothing for null or an already finished subscription, so it can be called from any
     * teardown without checks.
     */
    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected AlertDialog getLoadingDialog(@StringRes int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(attachedActivity.getContext());
        // Inflated with a null parent because the dialog supplies its own window; the layout must
        // contain a TextView with id progressText.
        View view = inflater.inflate(R.layout.layout_progress_dialog, null);
        builder.setView(view);
        TextView progressTv = (TextView) view.findViewById(R.id.progressText);
        progressTv.setText(message);
        return builder.create();
    }

    /**
     * Accepts null or an already dismissed dialog, so teardown can call it without knowing whether
     * loading finished.
     */
    protected void hideDialog(@Nullable AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
