/*
 * Feeds DashboardDataModel items into a RecyclerView, one item view per dashboard option. Each new
 * holder gets its own DashboardDataItemViewModel, built by the factory with the shared bus and
 * attached to the item's data binding. A tap on an item goes through the holder to its view model,
 * which posts the item on the bus.
 */
package com.dornelix.seqhack.dashboard;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.LayoutItemDashboardBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.model.DashboardDataModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerViewAdapter<DashboardDataModel, DashboardDataItemViewModel> {

    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;

    public DashboardAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory, @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    @Override
    public ItemViewHolder<DashboardDataModel, DashboardDataItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dashboard, parent, false);
        // One view model per holder, not per item. All of them share the same bus, so every click
        // lands on one channel.
        DashboardDataItemViewModel viewModel = viewModelFactory.createDashboardDataItemViewModel(getActivityComponent(), bus);

        LayoutItemDashboardBinding binding = LayoutItemDashboardBinding.bind(itemView);
        binding.setViewModel(viewModel);
        return new DashboardOptionViewHolder(itemView, binding, viewModel);
    }

    /**
     * Replaces the whole list and redraws every row. newItems must not be null, and an empty list
     * leaves the dashboard blank.
     */
    public void setItems(ArrayList<DashboardDataModel> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    static class DashboardOptionViewHolder extends ItemViewHolder<DashboardDataModel, DashboardDataItemViewModel> {

        public DashboardOptionViewHolder(View itemView, ViewDataBinding binding, DashboardDataItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            // Connects the option layout's click to onDashboardOptionClick for this holder.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_dashboard_option)
        void onDashboardOptionClick() {
            viewModel.onClick();
        }
    }


}
