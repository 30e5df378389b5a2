/*
 * Shows the screen for a user whose RSVP is no and lets them change it. onCreateView inflates the
 * layout and wires the change button through view binding. createAndBindViewModel builds the
 * RsvpNoViewModel and attaches it to the layout's data binding. A click logs an analytics event
 * and then hands off to that view model.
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
import com.dornelix.seqhack.databinding.FragmentStatusRsvpNoBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

public class StatusRsvpNoFragment extends BaseFragment {

    private RsvpNoViewModel viewModel;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_status_rsvp_no, container, false);
        // Wires the change_rsvp click to changeRsvp; the layout must contain that id or binding
        // fails.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    @Nullable
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedViewModelState) {
        viewModel = viewModelFactory.createRsvpNoViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);

        FragmentStatusRsvpNoBinding binding = FragmentStatusRsvpNoBinding.bind(root);
        binding.setViewModel(viewModel);
        return viewModel;
    }

    @OnClick(R.id.change_rsvp)
    public void changeRsvp() {
        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_RSVP, AnalyticsUtilities.ACTION_RSVP_CHANGE, null);
        // Needs createAndBindViewModel to have run first, since viewModel is only assigned there.
        viewModel.onChangeRsvp();
    }
}
