package com.dornelix.seqhack.team;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

    private AddMemberViewModel addMemberViewModel;
    private FragmentAddMemberBinding binding;
    private CompositeSubscription subscriptions;
    private String query = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        final AddMemberAdapter adapter = new AddMemberAdapter(activityComponent, viewModelFactory, rxBus);
        addMemberViewModel = viewModelFactory.createAddMemberViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        binding = FragmentAddMemberBinding.bind(root);
        binding.setViewModel(addMemberViewModel);
        binding.progressBar.setVisibility(View.VISIBLE);
        // A search that leaves nobody shows the empty view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boolean noResult = adapter.getItemCount() == 0 && query.length() > 0;
                binding.emptyView.setVisibility(noResult ? View.VISIBLE : View.GONE);
                if (noResult) {
                    AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_ADD_MEMBER_SEARCH_NO_RESULT,
                            AnalyticsUtilities.ACTION_TEAM_ADD_MEMBER_SEARCH_NO_RESULT, query);
                }
            }
        });
        return addMemberViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ShowProgressEvent) {
                    binding.progressBar.setVisibility(((ShowProgressEvent) event).show ? View.VISIBLE : View.GONE);
                } else if (event instanceof ResponseParticipant) {
                    addMemberViewModel.navigateToMemberDetailActivity((ResponseParticipant) event);
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        setUpSearch(menu, new Action1<String>() {
            @Override
            public void call(String text) {
                query = text;
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_ADD_MEMBER_SEARCH,
                        AnalyticsUtilities.ACTION_TEAM_ADD_MEMBER_SEARCH, text);
                addMemberViewModel.filter(text);
            }
        });
    }
}
