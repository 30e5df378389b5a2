/*
 * Drives the skill-picking screen: it loads the interest list into the SkillAdapter, either from
 * the service or from saved state, and lets the user fill up to three skill boxes. Row view models
 * send Interest objects through the RxBus. Each newly selected one takes the lowest free slot (0
 * to 2) in a SparseArray keyed by slot, and each box's end icon removes its skill. setSkillBoxes
 * and setProgressBar must be called before bus events or fetch results arrive, because the
 * handlers use both. onStart and onStop open and clear the bus subscription, while onPause and
 * onResume cancel and restart an unfinished fetch.
 */
package com.dornelix.seqhack.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Interest;
import com.dornelix.seqhack.parser.ResponseInterest;
import com.dornelix.seqhack.utilities.RxBus;
import com.dornelix.seqhack.widget.SkillTextView;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SkillViewModel extends BaseRecyclerViewViewModel {

    /**
     * Slot keys 0 to 2 index both selectedInterests and skillBoxes; -1 marks that no slot is free.
     */
    private static final int INVALID_KEY = -1;
    private static final int SKILL_ONE = 0;
    private static final int SKILL_TWO = 1;
    private static final int SKILL_THREE = 2;
    private static final int MIN_NUMBER_OF_SKILL = 1;
    private static final int MAX_NUMBER_OF_SKILL = 3;


    private SkillAdapter adapter;
    private Subscription interestsSubscription;
    /**
     * Maps each slot key to the Interest shown in that box. Its size never goes above
     * MAX_NUMBER_OF_SKILL, because the bus handler only adds while fewer than three are held.
     */
    private SparseArray<Interest> selectedInterests = new SparseArray<>();
    /**
     * Created in onStart and cleared in onStop, so bus events only reach this view model between
     * those calls.
     */
    private CompositeSubscription subscriptions;
    private SkillTextView[] skillBoxes;
    private MaterialProgressBar progressBar;


    public SkillViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull SkillAdapter adapter, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.adapter = adapter;

        // Restoring from saved state skips the network fetch and reuses the saved list.
        if(savedInstanceState instanceof InterestState){
            ArrayList<Interest> interests = ((InterestState) savedInstanceState).interests;
            adapter.setItems(interests);
        }else{
            getInterests();
        }
    }

    public void setProgressBar(MaterialProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Expects the boxes in slot order, since slot key k is used directly as skillBoxes[k]. Each
     * box gets a touch listener that handles removal.
     */
    public void setSkillBoxes(SkillTextView[] skillBoxes) {
        this.skillBoxes = skillBoxes;

        for(int i = 0; i< this.skillBoxes.length; i++){
            final SkillTextView skillTextView = this.skillBoxes[i];
            skillTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean hasRemovedSkill = false;
                    try {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // getCompoundDrawables()[2] is the right-hand drawable, so the test
                            // measures that drawable's width in from the right edge. Example: with
                            // a right edge of 600 and a 48-pixel icon, a touch at x 552 or more
                            // removes the skill.
                            if (event.getRawX() >= (skillTextView.getRight() - skillTextView.getCompoundDrawables()[2].getBounds().width())) {
                                skillTextView.removeSkill();
                                removeSelectedSkill(skillTextView);
                                hasRemovedSkill = true;
                            }
                        }
                    }catch (NullPointerException e){
                        //do nothing, whenever user touches skill box without skill exception is thrown - that exception needs to be silently ignored
                    }
                    // Returning true consumes the touch only when a skill was removed, so other
                    // touches reach the view as usual.
                    return hasRemovedSkill;
                }
            });
        }
    }

    /**
     * Maps the box's view id to its slot key, unselects that slot's Interest so its list row
     * refreshes, then frees the slot.
     */
    private void removeSelectedSkill(SkillTextView skillTextView) {
        int key = INVALID_KEY;
        switch (skillTextView.getId()) {

            case R.id.skill_one:
                key = SKILL_ONE;
                break;

            case R.id.skill_two:
                key = SKILL_TWO;
                break;

            case R.id.skill_three:
                key = SKILL_THREE;
                break;
        }

        skillTextView.removeSkill();
        // The Interest is read before the delete below, which drops the slot's reference to it.
        selectedInterests.get(key).toggleSelected();
        adapter.notifyDataSetChanged();
        selectedInterests.delete(key);
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(appContext);
    }

    private void getInterests() {
        // The request runs on an IO thread and its callbacks run on the main thread, where views
        // may be touched.
        interestsSubscription = apiService.getInterests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseInterest>() {
                    @Override
                    public void onCompleted() {
                        // This is the Subscriber's own unsubscribe, so a finished fetch also
                        // reports itself unsubscribed; only the hidden progress bar keeps onResume
                        // from fetching again.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseInterest responseInterest) {
                        // Hiding the bar marks the list as loaded for onResume's retry check.
                        progressBar.setVisibility(View.INVISIBLE);
                        adapter.setItems(responseInterest.getData());
                    }
                });
    }

    /**
     * Filtering runs asynchronously, and the adapter refreshes itself when the results are
     * published.
     */
    public void filterInterests(String query) {
        adapter.getFilter().filter(query);
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscribeToSkillSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress bar still shows when onPause cut off the fetch before the list arrived.
        if (interestsSubscription != null && interestsSubscription.isUnsubscribed()
                && progressBar.getVisibility() == View.VISIBLE) {
            getInterests();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels a fetch that is still pending; onResume makes it again.
        unsubscribe(interestsSubscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    /**
     * Reacts to each Interest sent on the bus after its row toggled it; other event types are
     * ignored.
     */
    public void subscribeToSkillSelected() {
        subscriptions.add(bus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if(event instanceof Interest){
                    Interest interest = (Interest)event;
                    if(interest.isSelected()){
                        // With all three slots already full, the toggle is undone and the list
                        // refreshed, so the row shows as unselected again.
                        if(selectedInterests.size() >= MAX_NUMBER_OF_SKILL){
                            interest.toggleSelected();
                            adapter.notifyDataSetChanged();
                        }else if(getKey() != INVALID_KEY){
                            int key = getKey();
                            skillBoxes[key].setSkill(interest.getName());
                            selectedInterests.put(key,interest);
                        }
                    }else{
                        // A deselected Interest is looked up by value in the map to find which box
                        // to clear.
                        int key = selectedInterests.keyAt(selectedInterests.indexOfValue(interest));
                        skillBoxes[key].removeSkill();
                        selectedInterests.delete(key);
                    }
                }

            }
        }));
    }

    /**
     * Returns the first of 0, 1 and 2 missing from selectedInterests, or INVALID_KEY when all
     * three are present.
     */
    private int getKey() {
        int key = INVALID_KEY;
        int[] keys = {SKILL_ONE, SKILL_TWO, SKILL_THREE};

        for(int predefinedKey : keys){
            if(selectedInterests.indexOfKey(predefinedKey) < 0) {
                key = predefinedKey;
                break;
            }
        }

        return key;
    }

    /**
     * Needs at least one selected skill; otherwise it shows an error and sets no result.
     */
    public void onSaveSkillSelected(){
        if(!isInputValid()){
            showError(R.string.error_no_skill_selected);
        }else{
            ArrayList<Interest> interests = new ArrayList<>();
            int[] keys = {SKILL_ONE,SKILL_TWO, SKILL_THREE};
            // Walking the keys in slot order lists the skills as the boxes show them and skips
            // empty slots: filled slots 0 and 2 give a two-item list.
            for(int key : keys ){
                if(selectedInterests.indexOfKey(key) >= 0){
                    interests.add(selectedInterests.get(key));
                }
            }

            Intent intent = new Intent();
            // The selected interests go into the result intent under the key "skill".
            intent.putParcelableArrayListExtra("skill",interests);
            attachedActivity.setResult(Activity.RESULT_OK,intent);
        }
    }

    private boolean isInputValid() {
        return selectedInterests.size() >= MIN_NUMBER_OF_SKILL;
    }

    @Override
    public ViewModel.State getInstanceState() {
        return new InterestState(this);
    }

    /**
     * Saved state that adds the adapter's interest list to the base RecyclerView state; the view
     * model's constructor reads it back.
     */
    private static class InterestState extends RecyclerViewViewModel.RecyclerViewViewModelState {
        public static Parcelable.Creator<InterestState> CREATOR = new Parcelable.Creator<InterestState>() {
            @Override
            public InterestState createFromParcel(Parcel source) {
                return new InterestState(source);
            }

            @Override
            public InterestState[] newArray(int size) {
                return new InterestState[size];
            }
        };

        private final ArrayList<Interest> interests;

        public InterestState(SkillViewModel skillViewModel) {
            super(skillViewModel);

            // Keeps the adapter's list object itself, holding what the adapter shows when the
            // state is saved.
            this.interests = skillViewModel.adapter.getItems();
        }

        public InterestState(Parcel in) {
            super(in);

            // Reads the list after the base state, matching writeToParcel, which writes the base
            // state first and the list last.
            interests = in.createTypedArrayList(Interest.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeTypedList(interests);
        }
    }
}
