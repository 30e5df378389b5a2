/*
 * Shows participants in a RecyclerView and filters them by a search string. Rows flagged as
 * section headers get their own layout. Both row kinds get an AddMemberItemViewModel wired to the
 * shared RxBus. Two lists are kept: items holds what is shown, and originalItems holds the full
 * set that every filter pass reads. setItems and addItems keep both lists in step, and
 * publishResults replaces only the shown one.
 */
package com.dornelix.seqhack.team;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.AddMemberItemSectionHeaderBinding;
import com.dornelix.seqhack.databinding.ItemAddMemberBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.parser.ResponseParticipant;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

public class AddMemberAdapter extends RecyclerViewAdapter<ResponseParticipant, AddMemberItemViewModel> implements Filterable {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION_HEADER = 1;

    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;

    /**
     * The full, unfiltered list. Filtering reads it and never writes to it.
     */
    private ArrayList<ResponseParticipant> originalItems;

    public AddMemberAdapter(@NonNull ActivityComponent activityComponent,
                            ViewModelFactory viewModelFactory,
                            @NonNull RxBus bus) {

        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
        this.originalItems = new ArrayList<>();
    }

    @Override
    public ItemViewHolder<ResponseParticipant, AddMemberItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a viewType outside the two cases. getItemViewType only returns those two.
        ItemViewHolder<ResponseParticipant, AddMemberItemViewModel> holder = null;
        View itemView;
        ItemAddMemberBinding binding;
        AddMemberItemSectionHeaderBinding headerBinding;
        AddMemberItemViewModel viewModel;

        switch (viewType) {
            case TYPE_ITEM:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member, parent, false);
                viewModel = viewModelFactory.createAddMemberItemViewModel(getActivityComponent(), bus);
                binding = ItemAddMemberBinding.bind(itemView);
                binding.setAddTeamMemberItemViewModel(viewModel);
                holder = new AddMemberViewHolder(itemView, binding, viewModel);
                break;

            case TYPE_SECTION_HEADER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_member_item_section_header, parent, false);
                // Header rows also get an item view model, so the header layout can bind
                // getSectionHeader.
                viewModel = viewModelFactory.createAddMemberItemViewModel(getActivityComponent(), bus);
                headerBinding = AddMemberItemSectionHeaderBinding.bind(itemView);
                headerBinding.setViewModel(viewModel);
                holder = new AddMemberSectionHeader(itemView, headerBinding, viewModel);
                break;

        }
        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        // The per-row isSectionHeader flag alone chooses the layout.
        return (items.get(position).isSectionHeader()) ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    /**
     * Returns the shown list itself, not a copy, so after a filter pass it holds only the matching
     * rows.
     */
    public ArrayList<ResponseParticipant> getItems() {
        return items;
    }

    public void setItems(ArrayList<ResponseParticipant> newItems) {
        // The shown rows become exactly newItems, and any filtered view is dropped.
        items.clear();

        items.addAll(newItems);

        // A new list, so a filter pass still running on its worker thread reads the old one.
        originalItems = new ArrayList<>(newItems);

        notifyDataSetChanged();

    }

    /**
     * Extends the shown list and the full list, so the next filter result keeps the rows added
     * here.
     */
    public void addItems(ArrayList<ResponseParticipant> newItems) {
        items.addAll(newItems);
        originalItems.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread.
        // Only the latter touches items or notifies the adapter.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items.clear();
                // The cast holds because performFiltering always stores an ArrayList: either
                // originalItems or the list built in getFilteredResults.
                items.addAll((ArrayList<ResponseParticipant>) results.values);

                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<ResponseParticipant> filteredResults;

                // An empty query restores the full list, including the section header.
                if (constraint.length() == 0) {
                    filteredResults = originalItems;
                } else {
                    // The query is lower-cased here. search gets it already lower-cased.
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;

                return results;
            }
        };
    }

    /**
     * Builds the result in two passes over originalItems, keeping the original order within each
     * group. Starts-with matches come first, then contains matches. For example, rows A
     * (starts-with), B (contains) and C (starts-with) come out as A, C, B.
     */
    protected List<ResponseParticipant> getFilteredResults(String constraint) {

        List<ResponseParticipant> results = new ArrayList<>();

        List<ResponseParticipant> startWithQuery = new ArrayList<>();
        List<ResponseParticipant> containsQuery = new ArrayList<>();

        for (ResponseParticipant item : originalItems) {

            // Section headers are skipped, so a non-empty query never shows the header row.
            if (!item.isSectionHeader()) {

                // Any result other than the two handled codes drops the row.
                switch (item.search(constraint)) {

                    case ResponseParticipant.SEARCH_STARTS_WITH:
                        startWithQuery.add(item);
                        break;

                    case ResponseParticipant.SEARCH_CONTAINS:
                        containsQuery.add(item);
                        break;

                }
            }
        }

        results.addAll(startWithQuery);
        results.addAll(containsQuery);
        return results;
    }

    static class AddMemberViewHolder extends ItemViewHolder<ResponseParticipant, AddMemberItemViewModel> {

        public AddMemberViewHolder(View itemView, ViewDataBinding binding, AddMemberItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            // Binds the @OnClick handler below to list_item.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.list_item)
        void onClickMemberItem() {
            // Forwards the click to the row's view model, which posts the participant on the bus.
            viewModel.onClick();
        }
    }

    static class AddMemberSectionHeader extends ItemViewHolder<ResponseParticipant, AddMemberItemViewModel> {
        public AddMemberSectionHeader(View itemView, ViewDataBinding binding, AddMemberItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            ButterKnife.bind(this, itemView);
        }
    }

}
