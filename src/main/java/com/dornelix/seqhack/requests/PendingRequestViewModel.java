/*
 * Fetches the pending requests for the current user's team and shows them in a linear RecyclerView
 * list. Each onResume clears the held list and fetches again: the request runs on an io thread and
 * delivers on the main thread. A non-empty result goes to the adapter, and a
 * PendingRequestDataAvailableEvent on the bus reports whether any rows arrived. getInstanceState
 * parcels the adapter's rows, so the constructor can show them before the next fetch completes.
 */
package com.dornelix.seqhack.requests;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.RequestPending;
import com.dornelix.seqhack.parser.ResponseRequestPending;
import com.dornelix.seqhack.team.TeamMemberDetailActivity;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PendingRequestViewModel extends BaseRecyclerViewViewModel {


    private PendingRequestAdapter adapter;
    /**
     * Kept so onStop can hand it to unsubscribe. Each fetch overwrites it.
     */
    private Subscription pendingRequestsSubscription;
    /**
     * Starts empty. It is replaced by the restored list or by each response's list.
     */
    private ArrayList<RequestPending> items;

    public PendingRequestViewModel(@NonNull ActivityComponent activityComponent,
                                   @Nullable ViewModel.State savedInstanceState,
                                   @NonNull SeqHackService seqHackService,
                                   @NonNull RxBus bus,
                                   @NonNull PendingRequestAdapter adapter,
                                   @NonNull Tracker tracker) {

        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);

        this.adapter = adapter;
        this.items = new ArrayList<>();
        // instanceof is false for null, so a fresh start skips the restore.
        if (savedInstanceState instanceof RequestPendingState) {
            items = ((RequestPendingState) savedInstanceState).items;
            adapter.setItems(items);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        items.clear();
        getPendingRequests();

    }

    public void getPendingRequests() {
        // The team id is read from User.getUser() at call time, not at construction.
        pendingRequestsSubscription = apiService
                .getPendingRequests(User.getUser().teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseRequestPending>() {
                    @Override
                    public void onCompleted() {
                        // Inside the Subscriber, unsubscribe() is the subscriber's own method, not
                        // the view model's one-argument one.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showError is the only error path. No data-available event is sent when
                        // the fetch fails.
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseRequestPending responseRequestPending) {
                        // The response list replaces the held one. Only a non-empty list reaches
                        // the adapter; an empty one only sends the false event.
                        items = responseRequestPending.getPendingRequests();
                        if (!items.isEmpty()) {
                            bus.send(new PendingRequestDataAvailableEvent(true));
                            adapter.setItems(items);

                        } else {
                            bus.send(new PendingRequestDataAvailableEvent(false));
                        }

                    }
                });
    }

    public void navigateToProfileScreen(RequestPending request) {
        Intent intent = new Intent();
        // Extras passed to TeamMemberDetailActivity. is_from_pending_request and request_id are
        // what this path adds over the add-member screen, which sends neither of them, nor email.
        intent.putExtra("team_id", request.getRequestedToTeam().getId());
        intent.putExtra("user_id", request.getInvitationFromParticipant().getParticipant().getUserId());
        intent.putExtra("name", request.getInvitationFromParticipant().getName());
        intent.putExtra("email", request.getInvitationFromParticipant().getEmail());
        intent.putExtra("is_from_pending_request", true);
        intent.putExtra("request_id", request.getId());
        attachedActivity.startActivity(TeamMemberDetailActivity.class, intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hands the stored subscription to the base class's unsubscribe as the screen stops. The
        // next onResume starts a new fetch.
        unsubscribe(pendingRequestsSubscription);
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
    public ViewModel.State getInstanceState() {
        // Built from the adapter's current rows, not from the items field.
        return new RequestPendingState(this);
    }

    private static class RequestPendingState extends RecyclerViewViewModel.RecyclerViewViewModelState {

        /**
         * Android calls this CREATOR to rebuild the state from a Parcel.
         */
        public static Parcelable.Creator<RequestPendingState> CREATOR = new Parcelable.Creator<RequestPendingState>() {
            @Override
            public RequestPendingState createFromParcel(Parcel source) {
                return new RequestPendingState(source);
            }

            @Override
            public RequestPendingState[] newArray(int size) {
                return new RequestPendingState[size];
            }
        };
        private final ArrayList<RequestPending> items;

        public RequestPendingState(PendingRequestViewModel viewModel) {
            super(viewModel);
            // Takes the adapter's list reference at save time.
            items = viewModel.adapter.getItems();
        }

        public RequestPendingState(Parcel in) {
            super(in);
            // Read after super, so the order mirrors writeToParcel: base fields first, then the
            // typed list.
            items = in.createTypedArrayList(RequestPending.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(items);
        }
    }
}
