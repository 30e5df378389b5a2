/*
 * Lists the tracks of one type, given through newInstance's arguments, using a TrackAdapter held
 * by a view model from the factory. At creation it fills the list from the response the hosting
 * TracksActivity already stored, if there is one. While started, it refills on each ResponseTrack
 * from the bus. Track taps heard on the bus open the detail view through the view model only when
 * the track's type matches this tab's type, ignoring case.
 */
package com.dornelix.seqhack.tracks;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentTracksBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.parser.ResponseTrack;
import com.dornelix.seqhack.parser.Track;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The tracks of one type; a tapped track opens its details.
 */
public class TracksFragment extends BaseFragment {

    /**
     * This is the argument key shared by newInstance and onCreate.
     */
    private static final String ARG_TRACK_TYPE = "track_type";

    private String trackType;
    private TracksFragmentViewModel tracksFragmentViewModel;
    private CompositeSubscription subscriptions;

    public static TracksFragment newInstance(String trackType) {
        Bundle args = new Bundle();
        args.putString(ARG_TRACK_TYPE, trackType);
        TracksFragment fragment = new TracksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the view is made and before onStart, so trackType is set by the
        // time the list is filled or taps are checked.
        trackType = getArguments().getString(ARG_TRACK_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tracks, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        TrackAdapter adapter = new TrackAdapter(activityComponent, viewModelFactory, rxBus);
        tracksFragmentViewModel = viewModelFactory.createTracksFragmentViewModel(activityComponent,
                savedViewModelState, seqHackService, rxBus, adapter, tracker);
        FragmentTracksBinding.bind(root).setViewModel(tracksFragmentViewModel);
        // This covers a response that came before this fragment's onStart subscription. A null
        // result leaves the list for the bus handler to fill.
        ResponseTrack responseTrack = ((TracksActivity) getActivity()).getResponseTrack();
        if (responseTrack != null) {
            tracksFragmentViewModel.setItems(responseTrack.getTracksByType(trackType));
        }
        return tracksFragmentViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ResponseTrack) {
                    // Both the initial fill and this refill use the same type, so a response
                    // holding tracks of both types gives this tab only its own.
                    tracksFragmentViewModel.setItems(((ResponseTrack) event).getTracksByType(trackType));
                } else if (event instanceof Track && trackType.equalsIgnoreCase(((Track) event).getType())) {
                    // Every tab hears the tap; only the tab that lists the track opens it.
                    tracksFragmentViewModel.navigateToDetailView((Track) event);
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }
}
