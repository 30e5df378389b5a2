/*
 * Lists the team's pending join requests and reacts to two kinds of bus events while started.
 * Binding the view model also shows the progress bar. A PendingRequestDataAvailableEvent hides the
 * progress bar and shows either the list or the empty view. A RequestPending arriving on the bus
 * makes the view model open that requester's profile.
 */
package com.dornelix.seqhack.requests;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentRequestBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.parser.RequestPending;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The pending join requests of the user's team; a tapped one opens the requester's profile.
 */
public class PendingRequestFragment extends BaseFragment {

    /**
     * Set in createAndBindViewModel; the bus listener uses it for navigation.
     */
    private PendingRequestViewModel pendingRequestViewModel;
    /**
     * Kept so the bus listener can switch the progress bar, the empty view and the list.
     */
    private FragmentRequestBinding binding;
    private CompositeSubscription subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        PendingRequestAdapter adapter = new PendingRequestAdapter(activityComponent, viewModelFactory, rxBus);
        pendingRequestViewModel = viewModelFactory.createPendingRequestViewModel(activityComponent,
                savedViewModelState, seqHackService, rxBus, adapter, tracker);
        binding = FragmentRequestBinding.bind(root);
        binding.setViewModel(pendingRequestViewModel);
        // The progress bar shows from the moment of binding and stays until an availability event
        // arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
        return pendingRequestViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        // Subscribed on every start; onStop clears it.
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof PendingRequestDataAvailableEvent) {
                    // For example, status true hides the empty view and shows the list, and false
                    // does the reverse; the progress bar goes away in both cases.
                    boolean available = ((PendingRequestDataAvailableEvent) event).status;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(available ? View.GONE : View.VISIBLE);
                    binding.recyclerView.setVisibility(available ? View.VISIBLE : View.GONE);
                } else if (event instanceof RequestPending) {
                    // A RequestPending on the bus is handled as a tap on that request.
                    pendingRequestViewModel.navigateToProfileScreen((RequestPending) event);
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the subscription made in onStart.
        subscriptions.clear();
    }
}
