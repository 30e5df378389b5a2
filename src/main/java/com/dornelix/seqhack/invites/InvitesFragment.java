/*
 * Inflates the invites layout, then builds an InvitesAdapter and an InvitesViewModel from the
 * factory, gives both the same rxBus, and binds the view model to the layout. While the fragment
 * is started it reads that bus. Progress events toggle the progress bar, a count event swaps the
 * empty view and the list, and an error event shows or hides the empty view. An InvitesItemModel
 * makes the view model navigate to the team detail. The subscription is made in onStart and
 * cleared in onStop.
 */
package com.dornelix.seqhack.invites;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentInvitesBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.InvitesItemModel;
import com.dornelix.seqhack.team.ShowProgressEvent;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The invitations to join a team; a tapped one opens the team.
 */
public class InvitesFragment extends BaseFragment {

    /**
     * Kept so the bus handler can pass an invite's ids to navigateToTeamDetail.
     */
    private InvitesViewModel invitesViewModel;
    /**
     * Held so the bus handler can reach the progress bar, the empty view and the list.
     */
    private FragmentInvitesBinding binding;
    private CompositeSubscription subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invites, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        // The adapter shares the bus this fragment listens on.
        InvitesAdapter adapter = new InvitesAdapter(activityComponent, viewModelFactory, rxBus);
        invitesViewModel = viewModelFactory.createInvitesViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        // bind checks the root's tag, so root must come from fragment_invites as inflated in
        // onCreateView.
        binding = FragmentInvitesBinding.bind(root);
        binding.setViewModel(invitesViewModel);
        return invitesViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ShowProgressEvent) {
                    binding.progressBar.setVisibility(((ShowProgressEvent) event).show ? View.VISIBLE : View.GONE);
                } else if (event instanceof SetInvitesCountEvent) {
                    // The empty view is only ever asked for, so a count hides it again.
                    boolean none = ((SetInvitesCountEvent) event).invitesCount == SetInvitesCountEvent.NO_INVITES;
                    // NO_INVITES shows the empty view and hides the list; any other count does the
                    // opposite.
                    binding.emptyView.setVisibility(none ? View.VISIBLE : View.GONE);
                    binding.recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
                } else if (event instanceof ShowErrorEvent) {
                    // Touches only the empty view; the list keeps whatever visibility it had.
                    binding.emptyView.setVisibility(((ShowErrorEvent) event).show ? View.VISIBLE : View.GONE);
                } else if (event instanceof InvitesItemModel) {
                    InvitesItemModel invite = (InvitesItemModel) event;
                    // The invitation id goes first, then the team id.
                    invitesViewModel.navigateToTeamDetail(invite.getInvitationId(), invite.getTeamId());
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once stopped, no event touches the views until the next onStart subscribes again.
        subscriptions.clear();
    }
}
