/*
 * Builds the list for the team-joining screen from two chained network calls. Each onResume
 * empties items and invitationTeamIds and starts getInvitations. Its onNext adds an invitation
 * header and one row per invitation, records each inviting team's id, and only then calls
 * getAllTeams. That second call adds an all-teams header and every team whose id was not recorded.
 * It then either hands items to the adapter or posts NoTeamAvailableEvent on the bus. search
 * filters the adapter, and onItemClick opens TeamActivity with extras that depend on whether the
 * row is an invitation.
 */
package com.dornelix.seqhack.team;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Invitation;
import com.dornelix.seqhack.parser.ResponseAllTeams;
import com.dornelix.seqhack.parser.ResponseGetInvitations;
import com.dornelix.seqhack.parser.Team;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * {@link BaseRecyclerViewViewModel} for screen where user can request/join certain
 * team.
 */
public class TeamJoinViewModel extends BaseRecyclerViewViewModel {
    /**
     * Passed unchanged as the argument of the getTeams call.
     */
    private static final String TEAM_REQUEST_LIMIT = "10000";
    private ArrayList<TeamItem> items = new ArrayList<>();
    /**
     * Holds the ids of teams that sent an invitation; getAllTeams skips these, so a team listed as
     * an invitation is not listed again in the all-teams section.
     */
    private ArrayList<String> invitationTeamIds = new ArrayList<>();
    private TeamItemAdapter adapter;

    public TeamJoinViewModel(@NonNull ActivityComponent activityComponent,
                             @Nullable ViewModel.State savedInstanceState,
                             @NonNull SeqHackService seqHackService,
                             @NonNull RxBus bus,
                             @NonNull TeamItemAdapter adapter,
                             @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus,tracker);
        this.adapter = adapter;
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(appContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are emptied before reloading; without this, each resume would append a second
        // copy of the headers and rows.
        items.clear();
        invitationTeamIds.clear();
        getInvitations();
    }

    /**
     * Calls the api to get received invitations
     */
    private void getInvitations() {
        // Requests run on the io scheduler and results arrive on the main thread, where items and
        // the adapter are changed.
        apiService.getInvitations().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGetInvitations>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure getAllTeams is never started, so no new items reach the
                        // adapter and neither bus event is sent.
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseGetInvitations responseGetInvitations) {
                        int resultCount = responseGetInvitations.getData().size();
                        if (resultCount > 0) {
                            items.add(TeamItem.getTeamInviteHeader(resultCount));
                        }
                        for (Invitation invite : responseGetInvitations.getData()) {
                            items.add(new TeamItemBuilder()
                                    .setTeamName(invite.getFromTeam().getName())
                                    .setTeamId(invite.getFromTeam().getId())
                                    .setInvitationId(invite.getId())
                                    .setIsInvitation(true)
                                    .setTeamTrack(invite.getFromTeam().getTrack().getName())
                                    .createTeamItem());
                            invitationTeamIds.add(invite.getFromTeam().getId());
                        }
                        // Started only from here so that invitationTeamIds is complete before the
                        // all-teams list is filtered against it.
                        getAllTeams();
                    }
                });
    }

    /**
     * Calls the api to get all the registered teams
     */
    private void getAllTeams() {
        apiService.getTeams(TEAM_REQUEST_LIMIT).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseAllTeams>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseAllTeams responseAllTeams) {
                        // Example: with 2 invitations and 5 teams, one of which sent an
                        // invitation, items ends as the invitation header with count 2, 2
                        // invitation rows, the all-teams header built with count 5, and 4 team
                        // rows.
                        int resultCount = responseAllTeams.getTeams().size();
                        if (resultCount > 0) {
                            items.add(TeamItem.getTeamAllHeader(resultCount));
                        }
                        for (Team team : responseAllTeams.getTeams()) {
                            //Avoiding items which are already listed invitation
                            if (!invitationTeamIds.contains(team.getId())) {
                                items.add(new TeamItemBuilder()
                                        .setTeamId(team.getId())
                                        .setTeamName(team.getName())
                                        .setTeamTrack(team.getTrack().getName())
                                        .createTeamItem());
                            }
                        }
                        // Headers are added only for non-empty responses, so items is empty only
                        // when both the invitation list and the team list came back empty.
                        if (items.isEmpty()) {
                            bus.send(new NoTeamAvailableEvent());
                        } else {
                            // The data reaches the adapter and the event is sent only after both
                            // requests have delivered their results.
                            adapter.setItems(items);
                            bus.send(new TeamAndInviteDataAvailable());
                        }
                    }
                });
    }

    /**
     * to search data from available data in adapter
     *
     * @param query string to be searched
     */
    public void search(String query) {
        // Filtering is delegated to the adapter's Filter; the same query is then reported to
        // analytics under the team-search event and action.
        adapter.getFilter().filter(query);
        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_JOIN_TEAM_SEARCH,
                AnalyticsUtilities.ACTION_TEAM_JOIN_TEAM_SEARCH, query);
    }


    /**
     * On team item click, route user to team screen
     *
     * @param item clicked item in the team list
     */
    public void onItemClick(TeamItem item) {
        Intent intent = new Intent();
        // Every click passes the team id. Invitation rows add their invitation id, while other
        // rows set browse_mode to true instead, so exactly one of those two extras is sent.
        intent.putExtra("team_id", item.getTeamId());
        if (item.isInvitation()) {
            intent.putExtra("invitation_id", item.getInvitationId());
        } else {
            intent.putExtra("browse_mode", true);
        }
        attachedActivity.startActivity(TeamActivity.class, intent);
    }
}
