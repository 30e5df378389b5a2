/*
 * Drives the invites screen. It hands the invites adapter and a vertical LinearLayoutManager to
 * the base recycler view model. It loads invitations from the service each time the screen resumes
 * and cancels that request on pause. Progress, count and error results go out as RxBus events,
 * while the adapter receives the parsed items. navigateToTeamDetail opens the team screen for a
 * chosen invitation, passing the invitation and team ids as extras.
 */
package com.dornelix.seqhack.invites;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.model.InvitesItemModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.ResponseGetInvitations;
import com.dornelix.seqhack.team.ShowProgressEvent;
import com.dornelix.seqhack.team.TeamActivity;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitesViewModel extends BaseRecyclerViewViewModel
{
    private InvitesAdapter invitesAdapter;

    private Subscription getInvitesSubscription;

    public InvitesViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull InvitesAdapter invitesAdapter, @NonNull Tracker tracker)
    {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);

        this.invitesAdapter = invitesAdapter;
    }

    @Override
    protected RecyclerViewAdapter getAdapter()
    {
        return invitesAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(appContext);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Fetching on every resume, not only on creation, reloads the list whenever the screen
        // comes back to the foreground.
        getInvites();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Cancelling on pause keeps results from reaching the adapter while the screen is paused,
        // and the next onResume starts a fresh request.
        unsubscribe(getInvitesSubscription);
    }

    private void getInvites()
    {
        // The request runs on the io scheduler and the callbacks run on the main thread, since
        // onNext updates the adapter and therefore the views.
        getInvitesSubscription = apiService.getInvitations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGetInvitations>()
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();

                        // onStart runs once on subscribing, before any result, so the progress
                        // indicator stays up for the whole request.
                        bus.send(new ShowProgressEvent(true));
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Progress is not hidden here because onNext or onError has already sent
                        // the hide event.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        bus.send(new ShowProgressEvent(false));

                        showError(throwable);
                    }

                    @Override
                    public void onNext(ResponseGetInvitations responseGetInvitations)
                    {
                        bus.send(new ShowProgressEvent(false));

                        // A null or empty data list counts as no invites. For example, three
                        // invitations fill the adapter and send a count of 3. None clears the
                        // adapter, sends NO_INVITES (0) and asks for the error view.
                        if (responseGetInvitations.getData() != null && !responseGetInvitations.getData().isEmpty())
                        {
                            invitesAdapter.setItems(InvitesItemModel.getInvitesItems(responseGetInvitations.getData()));

                            bus.send(new SetInvitesCountEvent(responseGetInvitations.getData().size()));
                        }

                        else
                        {
                            invitesAdapter.setItems(new ArrayList<InvitesItemModel>());

                            bus.send(new SetInvitesCountEvent(SetInvitesCountEvent.NO_INVITES));

                            bus.send(new ShowErrorEvent(true));
                        }
                    }
                });
    }

    public void navigateToTeamDetail(String invitationId, String invitedTeamId)
    {
        Intent intent = new Intent();

        intent.putExtra("team_id", invitedTeamId);

        intent.putExtra("invitation_id", invitationId);

        attachedActivity.startActivity(TeamActivity.class, intent);
    }
}
