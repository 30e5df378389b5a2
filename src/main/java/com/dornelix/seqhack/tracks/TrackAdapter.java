/*
 * Binds Track rows to the item_track layout, giving each holder its own TrackItemViewModel from
 * the factory along with the shared bus. setItems replaces the contents with the elements of the
 * given list and redraws all rows, and getItems returns the adapter's live list. Each row's click
 * goes to its holder's view model.
 */
package com.dornelix.seqhack.tracks;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.ItemTrackBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.utilities.RxBus;

import java.util.ArrayList;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

/**
 * The rows of one list of tracks; a tapped row sends its track on the bus.
 */
public class TrackAdapter extends RecyclerViewAdapter<Track, TrackItemViewModel> {

    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;

    public TrackAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory,
                        @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    public ArrayList<Track> getItems() {
        return items;
    }

    /**
     * The parameter shadows the field, so this.items is the adapter's own list. The argument must
     * be a different list: the clear runs first, so passing getItems() back in would leave the
     * adapter empty.
     */
    public void setItems(ArrayList<Track> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder<Track, TrackItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track, parent, false);
        // The view model is made once per holder, with the adapter's activity component and bus,
        // not once per row.
        TrackItemViewModel viewModel = viewModelFactory.createTrackItemViewModel(getActivityComponent(), bus);
        ItemTrackBinding binding = ItemTrackBinding.bind(itemView);
        binding.setViewModel(viewModel);
        return new TrackViewHolder(itemView, binding, viewModel);
    }

    static class TrackViewHolder extends ItemViewHolder<Track, TrackItemViewModel> {

        public TrackViewHolder(View itemView, ViewDataBinding binding, final TrackItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.onClick();
                }
            });
        }
    }
}
