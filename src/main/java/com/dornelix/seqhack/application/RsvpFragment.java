/*
 * Builds the RSVP view model with the fragment's injected service, bus and tracker, binds it to
 * the layout and wires the Submit button. On each click the button logs an analytics event and
 * passes the view model the status string for the checked radio button.
 */
package com.dornelix.seqhack.application;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentRsvpBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.RsvpStatus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * The yes / no choice and Submit, which sends it.
 */
public class RsvpFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rsvp, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        // final so the click listener below can capture it; the binding is final for the same
        // reason.
        final RsvpViewModel rsvpViewModel = viewModelFactory.createRsvpViewModel(activityComponent,
                savedViewModelState, seqHackService, rxBus, tracker);
        final FragmentRsvpBinding binding = FragmentRsvpBinding.bind(root);
        binding.setViewModel(rsvpViewModel);
        binding.rsvpSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_RSVP,
                        AnalyticsUtilities.ACTION_RSVP_RESPONDED, null);
                // Only an explicit No sends the no status. Yes, or no choice at all
                // (getCheckedRadioButtonId returns -1), sends the yes status.
                rsvpViewModel.onSubmit(binding.rsvpOption.getCheckedRadioButtonId() == R.id.rsvp_no
                        ? RsvpStatus.RSVP_STATUS_NO.getRsvpStatus() : RsvpStatus.RSVP_STATUS_YES.getRsvpStatus());
            }
        });
        return rsvpViewModel;
    }
}
