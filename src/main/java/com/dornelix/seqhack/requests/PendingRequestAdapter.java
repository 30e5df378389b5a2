/*
 * Backs a RecyclerView of pending join requests. Each new view holder gets its own item view model
 * from the factory, built on the shared bus and bound to an item_request_pending row. A tap on the
 * row calls that view model's onClick. The rows live in the inherited items list: getItems exposes
 * it and setItems replaces its contents.
 */
package com.dornelix.seqhack.requests;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.ItemRequestPendingBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.parser.RequestPending;
import com.dornelix.seqhack.utilities.RxBus;

import java.util.ArrayList;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

/**
 * The join requests sent to the user's team; a tapped request sends it on the bus.
 */
public class PendingRequestAdapter extends RecyclerViewAdapter<RequestPending, PendingRequestItemViewModel> {

    /**
     * Kept to build one item view model for each view holder.
     */
    private final ViewModelFactory viewModelFactory;
    /**
     * Every item view model is given this same bus.
     */
    private final RxBus bus;

    public PendingRequestAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory,
                                 @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    public ArrayList<RequestPending> getItems() {
        // Returns the live list, not a copy; changes made through it are drawn only after a notify
        // call.
        return items;
    }

    /**
     * The list is copied: the caller keeps and clears its own.
     */
    public void setItems(ArrayList<RequestPending> newItems) {
        // Clear then addAll replaces the contents: an empty newItems leaves an empty list, and a
        // null one empties the list and then throws at addAll.
        items.clear();
        items.addAll(newItems);
        // Redraws every row; no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder<RequestPending, PendingRequestItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_pending, parent, false);
        // One view model per holder, not per item: the holder and its view model are reused for
        // whichever row is bound.
        PendingRequestItemViewModel viewModel = viewModelFactory.createPendingRequestItemViewModel(
                getActivityComponent(), bus);
        ItemRequestPendingBinding binding = ItemRequestPendingBinding.bind(itemView);
        binding.setViewModel(viewModel);
        return new PendingRequestViewHolder(itemView, binding, viewModel);
    }

    static class PendingRequestViewHolder extends ItemViewHolder<RequestPending, PendingRequestItemViewModel> {

        public PendingRequestViewHolder(View itemView, ViewDataBinding binding,
                                        final PendingRequestItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            // The listener captures the view model this holder was built with, so a tap goes to
            // that view model.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.onClick();
                }
            });
        }
    }
}
