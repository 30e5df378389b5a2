/*
 * Lists participants without a team, with a search, and reacts to bus events while started.
 * createAndBindViewModel wires the adapter, view model and layout, shows the progress bar, and
 * registers the empty view and analytics keys for searches that match nothing. The search box logs
 * each query before filtering through the view model. On the bus, a ShowProgressEvent switches the
 * progress bar and a ResponseParticipant opens that participant's detail screen.
 */
package com.dornelix.seqhack.team;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentAddMemberBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.parser.ResponseParticipant;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The participants without a team, with a search; a tapped one opens the profile to invite.
 */
public class AddMemberFragment extends BaseFragment {

    /**
     * Set in createAndBindViewModel and used by the bus listener and the search callback.
     */
    private AddMemberViewModel addMemberViewModel;
    /**
     * Kept so the bus listener can switch the progress bar.
     */
    private FragmentAddMemberBinding binding;
    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the search box appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_member, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        AddMemberAdapter adapter = new AddMemberAdapter(activityComponent, viewModelFactory, rxBus);
        addMemberViewModel = viewModelFactory.createAddMemberViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        binding = FragmentAddMemberBinding.bind(root);
        binding.setViewModel(addMemberViewModel);
        // Visible from the start; only a ShowProgressEvent with show false hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        // The adapter, the empty view and the two no-result analytics keys all go to the inherited
        // helper for searches that find nothing.
        showWhenSearchFindsNothing(adapter, binding.emptyView, AnalyticsUtilities.EVENT_TEAM_ADD_MEMBER_SEARCH_NO_RESULT,
                AnalyticsUtilities.ACTION_TEAM_ADD_MEMBER_SEARCH_NO_RESULT);
        return addMemberViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new subscription on each start, cleared again in onStop.
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ShowProgressEvent) {
                    // For example, show true makes the bar VISIBLE, and false makes it GONE, so it
                    // takes up no space.
                    binding.progressBar.setVisibility(((ShowProgressEvent) event).show ? View.VISIBLE : View.GONE);
                } else if (event instanceof ResponseParticipant) {
                    // A participant object on the bus is handled as a tap on that participant.
                    addMemberViewModel.navigateToMemberDetailActivity((ResponseParticipant) event);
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        setUpSearch(menu, new Action1<String>() {
            @Override
            public void call(String text) {
                // Every query is logged with its text as the label before the list is filtered,
                // empty queries included.
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_ADD_MEMBER_SEARCH,
                        AnalyticsUtilities.ACTION_TEAM_ADD_MEMBER_SEARCH, text);
                addMemberViewModel.filter(text);
            }
        });
    }
}
