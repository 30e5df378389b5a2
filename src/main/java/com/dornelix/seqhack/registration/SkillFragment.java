/*
 * Shows the skills list with a search box and a Save action, plus three boxes for the chosen
 * skills. createAndBindViewModel creates the adapter and the view model on the shared bus, binds
 * the layout, and hands the view model the progress bar and the three SkillTextView boxes. The
 * search query and the Save item are both forwarded to the view model, which does the filtering
 * and the saving.
 */
package com.dornelix.seqhack.registration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentSkillBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.widget.SkillTextView;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;

/**
 * The list of skills from the server with the three boxes of the picked ones, a search and Save.
 */
public class SkillFragment extends BaseFragment {

    /**
     * Created in createAndBindViewModel and then used by both menu callbacks.
     */
    private SkillViewModel skillViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the search box and Save item appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skill, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        SkillAdapter adapter = new SkillAdapter(activityComponent, viewModelFactory, rxBus);
        skillViewModel = viewModelFactory.createSkillViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        FragmentSkillBinding binding = FragmentSkillBinding.bind(root);
        binding.setViewModel(skillViewModel);
        // The view model gets the view itself, not the binding, so it can show or hide the
        // progress bar directly.
        skillViewModel.setProgressBar(binding.progressBar);
        // The array holds exactly three boxes, in the order skill_one, skill_two, skill_three.
        skillViewModel.setSkillBoxes(new SkillTextView[]{
                (SkillTextView) root.findViewById(R.id.skill_one),
                (SkillTextView) root.findViewById(R.id.skill_two),
                (SkillTextView) root.findViewById(R.id.skill_three)});
        return skillViewModel;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_skill, menu);
        setUpSearch(menu, new Action1<String>() {
            @Override
            public void call(String query) {
                // Each query goes to filterInterests on the view model.
                skillViewModel.filterInterests(query);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            skillViewModel.onSaveSkillSelected();
            // Returning true marks Save as handled; every other item falls through to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
