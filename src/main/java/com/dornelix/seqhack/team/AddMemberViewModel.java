/*
 * Fetches participants without a team, using fixed limit, filter and source values. It shows them
 * in a linear list with one section header row at the top. onResume fetches while loadData is
 * true. The response hides progress, clears loadData and hands the list to the adapter. filter
 * passes search text to the adapter's Filter. Saved state carries the adapter's shown rows, so a
 * restored screen has rows at once.
 */
package com.dornelix.seqhack.team;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.ResponseGetParticipants;
import com.dornelix.seqhack.parser.ResponseParticipant;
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

public class AddMemberViewModel extends BaseRecyclerViewViewModel {

    /**
     * Passed to getParticipants as strings, in the order limit, filter, source.
     */
    private static final String SOURCE = "participants";
    private static final String FILTER =  "unteamed";
    private static final String LIMIT = "10000";

    private AddMemberAdapter adapter;
    private Subscription getUserSubscription;

    /**
     * Starts true, so the first onResume fetches.
     */
    private boolean loadData = true;

    public AddMemberViewModel(@NonNull ActivityComponent activityComponent,
                              @Nullable ViewModel.State savedInstanceState,
                              @NonNull SeqHackService seqHackService,
                              @NonNull RxBus bus,
                              @NonNull AddMemberAdapter adapter,
                              @NonNull Tracker tracker) {

        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.adapter = adapter;

        // instanceof is false for null, so a fresh start skips the restore.
        if (savedInstanceState instanceof AddMemberState) {
            ArrayList<ResponseParticipant> members = ((AddMemberState) savedInstanceState).members;
            adapter.setItems(members);
            // Restored rows are shown at once. loadData stays true, so onResume still fetches a
            // fresh list, and setItems replaces the restored rows with it.
            this.loadData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadData) {
            // Cleared once the list arrives, so a fetch cut off by onStop is retried on a later
            // onResume.
            getMembers();
        }
    }

    public void getMembers() {
        getUserSubscription = apiService
                .getParticipants(LIMIT, FILTER, SOURCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGetParticipants>() {
                    @Override
                    public void onCompleted() {
                        // Inside the Subscriber, unsubscribe() is the subscriber's own method.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, loadData stays true, so the next onResume fetches again. No
                        // progress-hide event is sent on this path.
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseGetParticipants responseGetParticipants) {
                        bus.send(new ShowProgressEvent(ShowProgressEvent.HIDE_PROGRESS));
                        loadData = false;
                        ArrayList<ResponseParticipant> participants = responseGetParticipants.getResponseParticipants();
                        // The header's count is taken before the header is inserted. For example,
                        // 12 participants give a header built with 12 and a 13-row list with the
                        // header at index 0.
                        participants.add(0, ResponseParticipant.getSectionHeader(participants.size()));
                        // The list passed here becomes both the shown list and the full list used
                        // for filtering.
                        adapter.setItems(participants);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hands the stored subscription to the base class's unsubscribe as the screen stops.
        unsubscribe(getUserSubscription);
    }


    public void filter(String query) {
        // Returns before the rows change. Filtering runs on a worker thread, and the result is
        // applied later on the main thread.
        adapter.getFilter().filter(query);
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(appContext);
    }

    public void navigateToMemberDetailActivity(ResponseParticipant participant) {
        Intent intent = new Intent();
        // Extras passed to TeamMemberDetailActivity. The is_from_add_members_screem key is used
        // exactly as written. Unlike the pending-request path, no email or request id is sent.
        intent.putExtra("team_id", participant.getTeamId());
        intent.putExtra("user_id", participant.getParticipant().getUserId());
        intent.putExtra("name", participant.getName());
        intent.putExtra("is_from_add_members_screem", true);

        attachedActivity.startActivity(TeamMemberDetailActivity.class, intent);
    }

    @Override
    public ViewModel.State getInstanceState() {
        // Built from the adapter's shown rows. With a filter active, these are only the matching
        // rows.
        return new AddMemberState(this);
    }

    private static class AddMemberState extends RecyclerViewViewModel.RecyclerViewViewModelState {

        public static Parcelable.Creator<AddMemberState> CREATOR = new Parcelable.Creator<AddMemberState>() {
            @Override
            public AddMemberState createFromParcel(Parcel source) {
                return new AddMemberState(source);
            }

            @Override
            public AddMemberState[] newArray(int size) {
                return new AddMemberState[size];
            }
        };
        private final ArrayList<ResponseParticipant> members;

        public AddMemberState(AddMemberViewModel viewModel) {
            super(viewModel);
            members = viewModel.adapter.getItems();
        }

        public AddMemberState(Parcel in) {
            super(in);
            // Read after super, so the order mirrors writeToParcel: base fields first, then the
            // typed list.
            members = in.createTypedArrayList(ResponseParticipant.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(members);
        }
    }
}
