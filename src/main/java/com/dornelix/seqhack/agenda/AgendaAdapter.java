/*
 * Shows a list of Agenda entries in a RecyclerView. Each view holder gets its own
 * AgendaItemViewModel from the injected factory and shared bus, bound to the item_agenda layout
 * through ItemAgendaBinding. The entries live in the base adapter's items list, which setItems
 * refills in place and getItems returns directly. AgendaFragmentViewModel uses getItems to save
 * the list into its instance state.
 */
package com.dornelix.seqhack.agenda;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.ItemAgendaBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.parser.Agenda;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;

public class AgendaAdapter extends RecyclerViewAdapter<Agenda, AgendaItemViewModel> {

    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;

    public AgendaAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory,
                         @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    /**
     * Returns the live list rather than a copy, so a caller's later changes show up in the
     * adapter.
     */
    public ArrayList<Agenda> getItems() {
        return items;
    }

    /**
     * Clears and refills the existing list so the base adapter keeps reading the same object; then
     * every row is redrawn.
     */
    public void setItems(ArrayList<Agenda> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder<Agenda, AgendaItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the View
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agenda, parent, false);

        // Create/Wire up the ViewModel and bind it to the View
        AgendaItemViewModel viewModel = viewModelFactory.createAgendaItemViewModel(getActivityComponent(), bus);
        // Binds the already inflated view instead of inflating the layout a second time.
        ItemAgendaBinding binding = ItemAgendaBinding.bind(itemView);
        binding.setViewModel(viewModel);

        // return a new ViewHolder (ViewBinding + ViewModel)
        return new AgendaViewHolder(itemView, binding, viewModel);
    }

    // This ViewHolder has special ButterKnife binding to access any custom views.
    static class AgendaViewHolder extends ItemViewHolder<Agenda, AgendaItemViewModel> {
        public AgendaViewHolder(View itemView, ViewDataBinding binding, AgendaItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            // Attaches any ButterKnife-annotated fields of this holder to views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
