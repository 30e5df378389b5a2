/*
 * Shows a team's members through a TeamMemberViewModel and a TeamMemberItemAdapter, both wired in
 * createAndBindViewModel, and reacts to bus events while started. Team data arriving as a
 * TeamDetailAvailableEvent or as a plain ResponseTeams fills the list and hides the spinner. A
 * ReadOnlyEvent sets a flag that blocks action taps and the Leave button. Row taps come back as
 * TeamMemberItem events: action rows run the view model's action, and other rows open the member's
 * details. After subscribing, onStart casts the host to TeamActivity and calls its
 * sendMembersMode.
 */
package com.dornelix.seqhack.team;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentTeamMemberBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.parser.ResponseTeams;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The members tab of a team: the members, the admin's action rows, and Leave team for a member.
 */
public class TeamMemberFragment extends BaseFragment {

    private TeamMemberViewModel teamMemberViewModel;
    private FragmentTeamMemberBinding binding;
    private CompositeSubscription subscriptions;
    /**
     * This flag is set only by ReadOnlyEvent and is false until one arrives. It hides the Leave
     * button in showTeam and blocks action rows in onItemClick.
     */
    private boolean readOnly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        TeamMemberItemAdapter adapter = new TeamMemberItemAdapter(getContext(), activityComponent, viewModelFactory,
                rxBus);
        teamMemberViewModel = viewModelFactory.createTeamMemberViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        binding = FragmentTeamMemberBinding.bind(root);
        binding.setViewModel(teamMemberViewModel);
        teamMemberViewModel.setView(root);
        binding.buttonLeaveTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamMemberViewModel.leaveTeam();
            }
        });
        return teamMemberViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof TeamMemberItem) {
                    onItemClick((TeamMemberItem) event);
                } else if (event instanceof TeamDetailAvailableEvent) {
                    showTeam(((TeamDetailAvailableEvent) event).response);
                } else if (event instanceof ResponseTeams) {
                    showTeam((ResponseTeams) event);
                } else if (event instanceof CreateTeamFirst) {
                    // Shows or hides the create-a-team-first notice as the event says.
                    binding.teamMemberCreateFirst.setVisibility(
                            ((CreateTeamFirst) event).shouldShow ? View.VISIBLE : View.GONE);
                } else if (event instanceof ReadOnlyEvent) {
                    readOnly = ((ReadOnlyEvent) event).readOnly;
                    // The flag is stored first so that later showTeam and onItemClick calls see
                    // it. A team already shown keeps its Leave button state until showTeam runs
                    // again.
                    teamMemberViewModel.setBrowseMode(readOnly);
                } else if (event instanceof RemovedFromTeamEvent) {
                    binding.buttonLeaveTeam.setVisibility(View.GONE);
                    // After removal the Leave button is hidden and the list is refilled through
                    // the view model's no-argument setItems, without any team data.
                    teamMemberViewModel.setItems();
                }
            }
        }));
        ((TeamActivity) getActivity()).sendMembersMode();
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    private void showTeam(ResponseTeams response) {
        // The view model gets the whole response. The spinner and the create-first notice are
        // hidden on every call, for example when a ResponseTeams follows an earlier
        // TeamDetailAvailableEvent.
        teamMemberViewModel.setItems(response);
        binding.progressBar.setVisibility(View.GONE);
        binding.teamMemberCreateFirst.setVisibility(View.GONE);
        // A member of the team, not its admin, can leave it here.
        boolean isMember = !readOnly && !response.getTeam().getAdminId().equalsIgnoreCase(User.getUser().userId);
        binding.buttonLeaveTeam.setVisibility(isMember ? View.VISIBLE : View.GONE);
    }

    /**
     * Rows of a read-only team, and the disabled rows before a team exists, do nothing.
     */
    private void onItemClick(TeamMemberItem item) {
        // Rows are told apart by member type. Every row that is not an action goes to
        // navigateToMemberDetailActivity.
        if (item.getMemberType() == TeamMemberItem.TYPE_ACTION) {
            if (!readOnly && item.isEnabled()) {
                teamMemberViewModel.actOnAction(item.getActionType());
            }
        } else {
            teamMemberViewModel.navigateToMemberDetailActivity(item);
        }
    }
}
