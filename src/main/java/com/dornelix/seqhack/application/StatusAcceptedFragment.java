/*
 * Shows the accepted-RSVP status. onCreateView inflates the layout and binds ButterKnife, which
 * attaches the change_rsvp click handler. createAndBindViewModel builds a StatusAcceptedViewModel
 * from the base fragment's injected factory, service, bus and tracker and sets it on the data
 * binding. A click logs an analytics event and then asks the view model to open RsvpActivity.
 */
package com.dornelix.seqhack.application;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentStatusAcceptedBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

public class StatusAcceptedFragment extends BaseFragment {

    private StatusAcceptedViewModel viewModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_status_accepted, container, false);
        // Attaches the @OnClick handler below to change_rsvp in this root view.
        ButterKnife.bind(this, root);
        return root;
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root,
                                               @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        // Kept in a field because changeRsvp calls it later.
        viewModel = viewModelFactory.createStatusAcceptedViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);
        FragmentStatusAcceptedBinding binding = FragmentStatusAcceptedBinding.bind(root);
        binding.setViewModel(viewModel);
        // Returned so the base fragment can manage its lifecycle and state.
        return viewModel;
    }

    @OnClick(R.id.change_rsvp)
    public void changeRsvp() {
        // Logs the event before navigating, so it is sent even though another activity opens.
        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_RSVP, AnalyticsUtilities.ACTION_RSVP_RESPONDED, null);
        // The field is null until createAndBindViewModel has run.
        viewModel.onChangeRsvp();
    }
}
