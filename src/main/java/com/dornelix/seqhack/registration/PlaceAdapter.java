/*
 * Shows places in a list, each row backed by its own view model, and narrows the list by a typed
 * query. setItems stores the full set in originalItems and the shown set in items. The filter
 * always searches originalItems and replaces items with the ordered matches, or with every place
 * when the query is empty. Taps on a row go through the holder to its view model.
 */
package com.dornelix.seqhack.registration;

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
import com.dornelix.seqhack.databinding.ItemPlaceBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.parser.Place;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter
        extends RecyclerViewAdapter<Place, PlaceItemViewModel>
        implements Filterable {

    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;
    /**
     * Unfiltered set; items holds what the list shows.
     */
    private ArrayList<Place> originalItems;

    public PlaceAdapter(@NonNull ActivityComponent activityComponent,
                         ViewModelFactory viewModelFactory,
                         @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
        originalItems = new ArrayList<>();
    }

    @Override
    public ItemViewHolder<Place, PlaceItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place, parent, false);
        // Each row gets a fresh view model that shares the one bus, so a tap on any row posts to
        // the same subscribers.
        PlaceItemViewModel viewModel =
                viewModelFactory.createPlaceItemViewModel(getActivityComponent(), bus);
        ItemPlaceBinding binding = ItemPlaceBinding.bind(itemView);
        binding.setViewModel(viewModel);

        return new PlaceAdapter.PlaceViewHolder(itemView, binding, viewModel);
    }

    /**
     * Returns the shown list itself, which after filtering holds only the matches.
     */
    public ArrayList<Place> getItems() {
        return this.items;
    }

    /**
     * Both lists are refilled from places, so a later filter starts from this new set.
     */
    public void setItems(ArrayList<Place> places) {
        items.clear();
        items.addAll(places);

        originalItems.clear();
        originalItems.addAll(places);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                items.clear();
                items.addAll ((ArrayList<Place>) results.values);
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Place> filteredResults = null;
                // An empty query yields the full set; items and originalItems are separate lists,
                // so the clear in publishResults does not empty it.
                if (constraint.length() == 0) {
                    filteredResults = originalItems;
                } else {
                    // Lowercasing once here matches the lowercased fields in getFilteredResults,
                    // which makes the search case-insensitive.
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;

                return filterResults;
            }
        };
    }

    // Name matches come first, then country matches, then any other match.
    protected List<Place> getFilteredResults(String constraint) {
        List<Place> results = new ArrayList<>();
        List<Place> provinces = new ArrayList<>();
        List<Place> countries = new ArrayList<>();
        List<Place> any = new ArrayList<>();

        // The else-if chain puts each place in at most one bucket. For "ca", "California" goes
        // first, "Ontario" in "Canada" goes second, and a place whose display text only contains
        // "ca" goes last.
        for (Place item : originalItems) {
            if (item.getName().toLowerCase().startsWith(constraint)) {
                provinces.add(item);
            } else if (item.getCountry().toLowerCase().startsWith(constraint)) {
                countries.add(item);
            } else if (item.getDisplayText().toLowerCase().contains(constraint)) {
                any.add(item);
            }
        }

        results.addAll(provinces);
        results.addAll(countries);
        results.addAll(any);
        return results;
    }

    static class PlaceViewHolder extends RecyclerViewAdapter.ItemViewHolder<
            Place, PlaceItemViewModel> {

        public PlaceViewHolder(View itemView, ViewDataBinding binding,
                               PlaceItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.place)
        void onClickPlaceItem() {
            viewModel.onClick();
        }
    }

}
