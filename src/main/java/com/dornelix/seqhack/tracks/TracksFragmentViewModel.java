/*
 * Holds the track list shown in the fragment. The adapter is filled either from saved state in the
 * constructor or from setItems. Tapping a track opens the detail screen with the whole list and
 * the tapped index. getInstanceState saves the adapter's current list into a parcelable state,
 * which the constructor restores when it receives that state type.
 */
package com.dornelix.seqhack.tracks;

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
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;

public class TracksFragmentViewModel extends BaseRecyclerViewViewModel {

    private TrackAdapter adapter;

    public TracksFragmentViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull TrackAdapter adapter, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);

        this.adapter = adapter;

        // Null or any other state type leaves the adapter as the caller supplied it.
        if (savedInstanceState instanceof TrackState) {
            ArrayList<Track> tracks = ((TrackState) savedInstanceState).tracks;
            adapter.setItems(tracks);
        }
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(appContext);
    }

    /**
     * Use this method to add a list of items to populate in list.
     *
     * @param tracks {@link Track} list to be added in list.
     */
    public void setItems(ArrayList<Track> tracks) {
        adapter.setItems(tracks);
    }

    /**
     * Opens the detail screen for the selected track.
     *
     * @param selectedTrack Selected track object from list
     */
    public void navigateToDetailView(Track selectedTrack) {

        ArrayList<Track> tracks = adapter.getItems();
        // indexOf matches by equals, so with duplicate tracks the first match wins, and a track
        // missing from the list gives -1.
        int position = tracks.indexOf(selectedTrack);

        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The full list travels with the position, so the detail screen receives every track, not
        // just the tapped one.
        intent.putExtra("tracks", tracks);
        attachedActivity.startActivity(TracksDetailActivity.class, intent);
    }

    @Override
    public ViewModel.State getInstanceState() {
        return new TrackState(this);
    }

    private static class TrackState extends RecyclerViewViewModel.RecyclerViewViewModelState {

        /**
         * Parcelable requires a public static CREATOR; it rebuilds the state through the Parcel
         * constructor.
         */
        public static Parcelable.Creator<TrackState> CREATOR = new Parcelable.Creator<TrackState>() {
            @Override
            public TrackState createFromParcel(Parcel source) {
                return new TrackState(source);
            }

            @Override
            public TrackState[] newArray(int size) {
                return new TrackState[size];
            }
        };

        private final ArrayList<Track> tracks;

        public TrackState(TracksFragmentViewModel viewModel) {
            super(viewModel);
            // Takes the adapter's list object as it is at save time.
            tracks = viewModel.adapter.getItems();
        }

        public TrackState(Parcel in) {
            // Reads in the order writeToParcel writes: superclass fields first, then the track
            // list.
            super(in);
            tracks = in.createTypedArrayList(Track.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(tracks);
        }
    }
}
