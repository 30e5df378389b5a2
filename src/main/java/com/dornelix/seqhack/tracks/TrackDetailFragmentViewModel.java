/*
 * Exposes a single track's image, name and description to data binding. The track is fixed at
 * construction and never replaced, so the getters just read it and no change notification is
 * needed.
 */
package com.dornelix.seqhack.tracks;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * View model for {@link TracksDetailFragment}
 */
public class TrackDetailFragmentViewModel extends BaseViewModel {

    /**
     * Set once by the constructor from the track the fragment passes in.
     */
    private Track track;

    public TrackDetailFragmentViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Track track, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.track = track;
    }

    @Bindable
    public String getTrackImage() {
        return track.getImage();
    }

    @Bindable
    public String getTrackName() {
        return track.getName();
    }

    @Bindable
    public String getTrackDescription() {
        return track.getDescription();
    }
}
