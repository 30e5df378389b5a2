/*
 * Supplies the rows of the invites list. Each new row gets its own InvitesItemViewModel from the
 * factory, which shares the adapter's RxBus and is bound to the inflated layout through data
 * binding. The row is then wrapped in a view holder whose click forwards to that view model.
 * setItems replaces the whole list and redraws it.
 */
package com.dornelix.seqhack.invites;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.LayoutItemsInvitesBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.model.InvitesItemModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;

public class InvitesAdapter extends RecyclerViewAdapter<InvitesItemModel, InvitesItemViewModel>
{
    private final ViewModelFactory viewModelFactory;

    private final RxBus bus;

    public InvitesAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory, @NonNull RxBus bus)
    {
        super(activityComponent);

        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    @Override
    public ItemViewHolder<InvitesItemModel, InvitesItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to
        // parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_items_invites, parent, false);

        InvitesItemViewModel viewModel = viewModelFactory.createInvitesItemViewModel(getActivityComponent(), bus);

        LayoutItemsInvitesBinding itemsInvitesBinding = LayoutItemsInvitesBinding.bind(itemView);

        itemsInvitesBinding.setViewModel(viewModel);

        return new InvitesItemViewHolder(itemView, itemsInvitesBinding, viewModel);
    }

    public void setItems(ArrayList<InvitesItemModel> items)
    {
        // Replaces rather than appends, so an empty list empties the adapter. No per-item change
        // is tracked, so notifyDataSetChanged redraws every row.
        this.items.clear();
        this.items.addAll(items);

        this.notifyDataSetChanged();
    }

    static class InvitesItemViewHolder extends ItemViewHolder<InvitesItemModel, InvitesItemViewModel>
    {

        public InvitesItemViewHolder(View itemView, ViewDataBinding binding, InvitesItemViewModel viewModel)
        {
            super(itemView, binding, viewModel);

            // Wires the layoutInvite click to onClickInvite. The layout must contain that id or
            // binding throws.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layoutInvite)
        public void onClickInvite()
        {
            // The view model posts its current item on the RxBus, and nothing else is handled
            // here.
            viewModel.onClick();
        }
    }
}
