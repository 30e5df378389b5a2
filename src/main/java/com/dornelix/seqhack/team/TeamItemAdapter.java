/*
 * Feeds a RecyclerView with team rows and section-header rows, and gives each holder its own view
 * model from the factory together with the shared bus. setItems fills both the shown list and a
 * kept full copy. The Filter always works from that full copy, so searches never narrow an already
 * filtered list, and an empty query brings back everything, headers included. getItemViewType
 * picks the layout for each row from isHeader.
 */
package com.dornelix.seqhack.team;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.ItemSectionHeaderBinding;
import com.dornelix.seqhack.databinding.LayoutItemTeamBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.utilities.RxBus;

import java.util.ArrayList;
import java.util.List;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

/**
 * The invitations and all teams, each group under a header; a search filters the teams by name.
 */
public class TeamItemAdapter extends RecyclerViewAdapter<TeamItem, TeamItemViewModel> implements Filterable {

    /**
     * These are the view type ids returned by getItemViewType and tested in onCreateViewHolder;
     * any type other than TYPE_HEADER gets a team row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEAM = 1;

    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;
    /**
     * Holds the full list from the last setItems. The filter only reads it, while items holds what
     * is currently on screen.
     */
    private final ArrayList<TeamItem> originalItems = new ArrayList<>();

    public TeamItemAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory,
                           @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    /**
     * The list is copied: the caller keeps and clears its own.
     */
    public void setItems(ArrayList<TeamItem> newItems) {
        items.clear();
        items.addAll(newItems);
        originalItems.clear();
        originalItems.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and teams share one list, so the row type is read from the item at that
        // position.
        return items.get(position).isHeader() ? TYPE_HEADER : TYPE_TEAM;
    }

    @Override
    public ItemViewHolder<TeamItem, TeamItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view model is made before the layout is chosen, so header rows and team rows use the
        // same view model type.
        TeamItemViewModel viewModel = viewModelFactory.createTeamItemViewModel(getActivityComponent(), bus);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View itemView = inflater.inflate(R.layout.item_section_header, parent, false);
            ItemSectionHeaderBinding binding = ItemSectionHeaderBinding.bind(itemView);
            binding.setViewModel(viewModel);
            return new ItemViewHolder<>(itemView, binding, viewModel);
        }
        View itemView = inflater.inflate(R.layout.layout_item_team, parent, false);
        LayoutItemTeamBinding binding = LayoutItemTeamBinding.bind(itemView);
        binding.setViewModel(viewModel);
        return new TeamViewHolder(itemView, binding, viewModel);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty query returns originalItems itself, headers included. Otherwise both
                // the query and each name are lower-cased, so "ab" matches a team named "Abacus".
                results.values = constraint.length() == 0
                        ? originalItems : getFilteredResults(constraint.toString().toLowerCase());
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This clears items, not originalItems, so when an empty query hands back
                // originalItems, the source list is still intact for the addAll that follows.
                items.clear();
                items.addAll((List<TeamItem>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Headers are left out; names that start with the query come before names that contain it.
     */
    private List<TeamItem> getFilteredResults(String constraint) {
        List<TeamItem> startWithQuery = new ArrayList<>();
        List<TeamItem> containsQuery = new ArrayList<>();
        for (TeamItem item : originalItems) {
            if (!item.isHeader()) {
                String name = item.getTeamName().toLowerCase();
                if (name.startsWith(constraint)) {
                    startWithQuery.add(item);
                } else if (name.contains(constraint)) {
                    containsQuery.add(item);
                }
            }
        }
        // The contains group is appended after the prefix group, and each group keeps its original
        // order. For "ab", "Abacus" comes before "Crab Labs". A name that passes both checks lands
        // only in the first group because of the else.
        startWithQuery.addAll(containsQuery);
        return startWithQuery;
    }

    /**
     * Only team rows react to taps; headers have no team to open.
     */
    static class TeamViewHolder extends ItemViewHolder<TeamItem, TeamItemViewModel> {

        public TeamViewHolder(View itemView, ViewDataBinding binding, final TeamItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            // The listener is set once, in the constructor, and captures this holder's view model
            // instead of looking it up on each tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.onClick();
                }
            });
        }
    }
}
