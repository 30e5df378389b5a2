/*
 * Shows the join list. It builds a TeamItemAdapter, hands it to a view model made by the factory
 * along with the service, bus and tracker, and binds that view model to the layout. A spinner
 * shows until the bus reports either no teams, which swaps in the empty notice, or available team
 * and invitation data, which reveals the list. Non-header TeamItem events heard on the bus go to
 * the view model's onItemClick, and the search box in the options menu sends its text to the view
 * model.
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
import com.dornelix.seqhack.databinding.FragmentJoinTeamBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The invitations and all other teams, with a search; a tapped team opens it.
 */
public class TeamJoinFragment extends BaseFragment {

    private TeamJoinViewModel teamJoinViewModel;
    private FragmentJoinTeamBinding binding;
    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for the fragment, so the search
        // menu would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_join_team, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        TeamItemAdapter adapter = new TeamItemAdapter(activityComponent, viewModelFactory, rxBus);
        teamJoinViewModel = viewModelFactory.createTeamJoinViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        binding = FragmentJoinTeamBinding.bind(root);
        binding.setViewModel(teamJoinViewModel);
        // The spinner starts visible and stays that way until the onStart handler receives
        // NoTeamAvailableEvent or TeamAndInviteDataAvailable.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Passes the adapter, the no-result view and two analytics ids to the base fragment's
        // helper.
        showWhenSearchFindsNothing(adapter, binding.noResult, AnalyticsUtilities.EVENT_TEAM_JOIN_TEAM_SEARCH_NO_RESULT,
                AnalyticsUtilities.ACTION_TEAM_JOIN_TEAM_SEARCH_NO_RESULT);
        return teamJoinViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // Header items are passed over here as well, so only a real team reaches
                // onItemClick; events of other types are ignored.
                if (event instanceof TeamItem && !((TeamItem) event).isHeader()) {
                    teamJoinViewModel.onItemClick((TeamItem) event);
                } else if (event instanceof NoTeamAvailableEvent) {
                    // Each branch sets all three views, so the final state depends only on the
                    // last event received, not on the order the events came in.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noTeam.setVisibility(View.VISIBLE);
                } else if (event instanceof TeamAndInviteDataAvailable) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.noTeam.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing stops bus events from reaching the binding after the fragment stops; onStart
        // creates a new set.
        subscriptions.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        // The callback passes each search text straight to the view model's search.
        setUpSearch(menu, new Action1<String>() {
            @Override
            public void call(String text) {
                teamJoinViewModel.search(text);
            }
        });
    }
}
