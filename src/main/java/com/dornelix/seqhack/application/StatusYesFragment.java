/*
 * Shows the confirmed-RSVP screen: the user's name, a QR image fetched by the view model, and a
 * change-RSVP button whose visibility depends on check-in status. newInstance stores that status
 * in the arguments. onCreateView binds the views, tints the QR, fills in the name and sets the
 * button. createAndBindViewModel builds RsvpYesViewModel and attaches it to the data binding.
 * onResume then asks the view model for the QR each time the screen returns.
 */
package com.dornelix.seqhack.application;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentStatusRsvpYesBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.StringUtility;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class StatusYesFragment extends BaseFragment {

    /**
     * Arguments key for the check-in flag, read back in onCreateView.
     */
    private final static String ARG_IS_STATUS_CHECKED_IN = "is_status_checked_in";
    RsvpYesViewModel viewModel;
    @BindView(R.id.rsvp_qr)
    ImageView qrImage;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.change_rsvp)
    Button buttonChangeRsvp;

    /**
     * Use this rather than the bare constructor, since onCreateView expects the arguments bundle
     * to be present.
     */
    public static StatusYesFragment newInstance(boolean isStatusCheckedIn) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_IS_STATUS_CHECKED_IN, isStatusCheckedIn);

        StatusYesFragment statusYesFragment = new StatusYesFragment();
        statusYesFragment.setArguments(arguments);

        return statusYesFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_status_rsvp_yes, container, false);
        ButterKnife.bind(this, root);

        // LIGHTEN keeps the lighter of each pixel and qr_color, so dark QR modules are lifted to
        // qr_color while pixels already lighter stay as they are.
        qrImage.setColorFilter(getResources().getColor(R.color.qr_color), PorterDuff.Mode.LIGHTEN);

        String userName = User.getUser().name;
        name.setText(StringUtility.toTitleCase(userName));

        // The button shows only when the user is not checked in. A missing flag defaults to true,
        // so the button is hidden. Example: newInstance(false) gives !false, which makes it
        // VISIBLE.
        showChangeRsvpButton(!getArguments().getBoolean(ARG_IS_STATUS_CHECKED_IN, true));
        return root;
    }

    @Override
    @Nullable
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedViewModelState) {
        viewModel = viewModelFactory.createRsvpYesViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);

        FragmentStatusRsvpYesBinding binding = FragmentStatusRsvpYesBinding.bind(root);
        binding.setViewModel(viewModel);
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on viewModel and the bound views already being set. It re-fetches on every resume
        // and passes both views to the view model.
        viewModel.getQr(qrImage, progressBar);
    }

    @OnClick(R.id.change_rsvp)
    public void onChangeRsvp() {
        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_RSVP, AnalyticsUtilities.ACTION_RSVP_CHANGE, null);
        viewModel.onChangeRsvp();
    }

    /**
     * GONE, not INVISIBLE, so a hidden button also frees its layout space.
     */
    private void showChangeRsvpButton(boolean shouldShow) {
        if (shouldShow)
            buttonChangeRsvp.setVisibility(View.VISIBLE);
        else
            buttonChangeRsvp.setVisibility(View.GONE);
    }
}
