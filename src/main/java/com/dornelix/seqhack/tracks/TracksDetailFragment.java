/*
 * Shows one track's details with a position counter in the options menu. getInstance packs the
 * track, the list size and the position into the arguments bundle. onCreate reads them back before
 * any view exists. createAndBindViewModel then builds the view model from that track and binds it
 * to the inflated layout. onCreateOptionsMenu renders the counter from the stored position and
 * count.
 */
package com.dornelix.seqhack.tracks;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentTracksDetailBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.parser.Track;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * Fragment to display detail information about track.
 */
public class TracksDetailFragment extends BaseFragment {

    /**
     * Argument keys shared by getInstance and onCreate; both sides must use the same constants.
     */
    private static final String SELECTED_TRACK = "track";
    private static final String TOTAL_COUNT = "total_count";
    private static final String SELECTED_POSITION = "position";

    private Track track;
    private int count;
    private int position;

    private TrackDetailFragmentViewModel viewModel;

    /**
     * Use this function to get instance of this fragment.
     *
     * @param totalCount Total number of items in track list.
     * @param position   Position of {@code track} in a list.
     * @param track      Selected track {@link Track} object.
     * @return Returns instance of {@link TracksDetailFragment}.
     */
    public static TracksDetailFragment getInstance(int totalCount, int position, Track track) {

        // Arguments survive the system recreating the fragment, unlike plain fields, which is why
        // the values travel in the bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SELECTED_TRACK, track);
        bundle.putInt(TOTAL_COUNT, totalCount);
        bundle.putInt(SELECTED_POSITION, position);

        TracksDetailFragment fragment = new TracksDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is not invoked for this fragment and the counter
        // never appears.
        setHasOptionsMenu(true);

        // The fragment must be built through getInstance; without arguments, getArguments returns
        // null and these reads throw.
        track = getArguments().getParcelable(SELECTED_TRACK);
        count = getArguments().getInt(TOTAL_COUNT);
        position = getArguments().getInt(SELECTED_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tracks_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedViewModelState) {
        // Relies on onCreate having already set track, which the view model keeps for all its
        // getters.
        viewModel = viewModelFactory.createTrackDetailFragmentViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, track, tracker);

        FragmentTracksDetailBinding binding = FragmentTracksDetailBinding.bind(root);
        binding.setViewModel(viewModel);
        return viewModel;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_tracks_detail, menu);

        MenuItem count = menu.findItem(R.id.action_count);
        RelativeLayout layout = (RelativeLayout) count.getActionView();
        TextView countView = (TextView) layout.findViewById(R.id.tvMenuCount);
        // Position is zero-based, so it is shown plus one: position 2 of 10 tracks reads 3/10.
        // this.count is the stored total, because the local count is the menu item.
        countView.setText((position + 1) + "/" + this.count);
    }
}
