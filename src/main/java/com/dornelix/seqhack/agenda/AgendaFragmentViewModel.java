/*
 * Backs the agenda list screen: it supplies the shared AgendaAdapter and a vertical
 * LinearLayoutManager to the base recycler-view model and forwards new agenda lists to the
 * adapter. For saving and restoring, AgendaState stores the adapter's list together with the base
 * state in a Parcel. The constructor reads that list back when the saved state is an AgendaState.
 * Any other state, or null, leaves the adapter as it was.
 */
package com.dornelix.seqhack.agenda;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Agenda;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;

public class AgendaFragmentViewModel extends BaseRecyclerViewViewModel {

    private AgendaAdapter adapter;

    public AgendaFragmentViewModel(@NonNull ActivityComponent activityComponent,
                                   @Nullable ViewModel.State savedInstanceState,
                                   @NonNull SeqHackService seqHackService,
                                   @NonNull RxBus bus, @NonNull AgendaAdapter adapter, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.adapter = adapter;
        // The instanceof check also rejects null, so a first launch skips the restore.
        if (savedInstanceState instanceof AgendaState) {
            ArrayList<Agenda> agenda = ((AgendaState) savedInstanceState).agenda;
            adapter.setItems(agenda);
        }
    }


    @Override
    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The one-argument LinearLayoutManager lays rows out vertically.
        return new LinearLayoutManager(appContext);
    }

    public void setItems(ArrayList<Agenda> agenda) {
        adapter.setItems(agenda);
    }

    @Override
    public ViewModel.State getInstanceState() {
        // The snapshot refers to the adapter's live list, so items set after this call and before
        // parceling are still written.
        return new AgendaState(this);
    }

    private static class AgendaState extends RecyclerViewViewModel.RecyclerViewViewModelState {
        private final ArrayList<Agenda> agenda;

        public AgendaState(AgendaFragmentViewModel viewModel) {
            super(viewModel);
            // Keeps the adapter's own list object, not a copy.
            agenda = viewModel.adapter.getItems();
        }

        public AgendaState(Parcel in) {
            // Reads the base fields first because writeToParcel writes them first; the agenda list
            // must follow in the same order.
            super(in);
            agenda = in.createTypedArrayList(Agenda.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(agenda);
        }

        /**
         * Android uses this static CREATOR to rebuild the state from a Parcel when it is restored.
         */
        public static Parcelable.Creator<AgendaState> CREATOR = new Parcelable.Creator<AgendaState>() {
            @Override
            public AgendaState createFromParcel(Parcel source) {
                return new AgendaState(source);
            }

            @Override
            public AgendaState[] newArray(int size) {
                return new AgendaState[size];
            }
        };
    }
}
