/*
 * Backs the interest list shown in a RecyclerView and filters it by a typed query. Each row gets
 * its own SkillItemViewModel and data binding. The holder sends row clicks to that view model,
 * which posts the clicked Interest on the shared RxBus. setItems loads both the shown list and an
 * unfiltered copy. getFilter searches that copy on a worker thread and publishes the matches back
 * into the shown list, so filtering only sees lists passed to setItems.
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
import com.dornelix.seqhack.databinding.ItemSkillBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.parser.Interest;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

public class SkillAdapter extends RecyclerViewAdapter<Interest, SkillItemViewModel> implements Filterable {


    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;
    private ArrayList<Interest> originalItems;

    public SkillAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory, @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
        originalItems = new ArrayList<>();
    }

    @Override
    public ItemViewHolder<Interest, SkillItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row itself; the
        // parent is passed only so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill, parent, false);
        // Each row gets a fresh view model holding the adapter's bus, so a click in any row
        // reaches the same subscribers.
        SkillItemViewModel viewModel = viewModelFactory.createSkillItemViewModel(getActivityComponent(),bus);

        ItemSkillBinding itemSkillBinding = ItemSkillBinding.bind(itemView);
        itemSkillBinding.setViewModel(viewModel);

        return new SkillViewHolder(itemView, itemSkillBinding, viewModel);
    }


    /**
     * Returns the adapter's own list, which after filtering holds only the matches; callers see
     * later changes to it.
     */
    public ArrayList<Interest> getItems() {
        return items;
    }

    /**
     * Replaces the contents of the shown list while keeping the same list object.
     */
    public void setItems(List<Interest> items) {
        this.items.clear();
        this.items.addAll(items);

        // A new list, so a filter pass still running on its worker thread reads the old one.
        originalItems = new ArrayList<>(items);

        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android's Filter runs performFiltering on a worker
        // thread and publishResults on the main thread.
        return new Filter(){

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Copies the matches into the existing list instead of swapping it, so getItems
                // callers and the adapter keep sharing one list object.
                items.clear();
                items.addAll((ArrayList<Interest>) results.values);
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<Interest> filteredResults;
                // An empty query restores every original item without searching.
                if(constraint.length() == 0){
                    filteredResults = originalItems;
                }else{
                    // The query is lowercased here and each name is lowercased in
                    // getFilteredResults, so matching ignores case.
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;

                return results;
            }
        };
    }

    /**
     * Returns names that start with the query first, then names that contain it elsewhere, each
     * group in original order; the else-if keeps any item from appearing twice. Example: the query
     * "ja" over Java, Django, Ninja and Ruby gives Java, then Django and Ninja; Ruby is dropped.
     */
    protected List<Interest> getFilteredResults(String constraint) {

        List<Interest> results = new ArrayList<>();
        List<Interest> skillsStartWithQuery = new ArrayList<>();
        List<Interest> skillsContainsQuery = new ArrayList<>();

        for( Interest item : originalItems){
            if(item.getName().toLowerCase().startsWith(constraint)){
                skillsStartWithQuery.add(item);
            }else if(item.getName().toLowerCase().contains(constraint)){
                skillsContainsQuery.add(item);
            }
        }

        results.addAll(skillsStartWithQuery);
        results.addAll(skillsContainsQuery);

        return results;
    }

    /**
     * Holder whose constructor binds the click on the skill view through ButterKnife; the click
     * then goes to the row's view model.
     */
    static class SkillViewHolder extends RecyclerViewAdapter.ItemViewHolder<Interest,SkillItemViewModel>{


        public SkillViewHolder(View itemView, ViewDataBinding binding, SkillItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.skill)
        void onClickSkillItem(){
            // viewModel is the one passed to the constructor, so the click toggles this row's own
            // Interest.
            viewModel.onClick();
        }
    }
}
