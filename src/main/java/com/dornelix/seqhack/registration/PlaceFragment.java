/*
 * Shows a searchable list of places and returns the tapped one to the activity that started the
 * picker. createAndBindViewModel builds the adapter and the view model on the shared bus and binds
 * them to the layout. The menu's search box narrows the list through the view model. Between
 * onStart and onStop the fragment listens on the bus, and a Place from it sets RESULT_OK with the
 * place under EXTRA_PLACE and finishes the activity.
 */
package com.dornelix.seqhack.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentPlaceBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.parser.Place;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The bundled places with a search; a tapped place is the result.
 */
public class PlaceFragment extends BaseFragment {

    /**
     * Intent extra key for the chosen Place; the caller reads the result with this key.
     */
    public static final String EXTRA_PLACE = "place";

    /**
     * Set in createAndBindViewModel and later dereferenced by the search callback.
     */
    private PlaceViewModel placeViewModel;
    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called, and the search box would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_place, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        // The adapter gets the same bus that onStart listens on.
        PlaceAdapter adapter = new PlaceAdapter(activityComponent, viewModelFactory, rxBus);
        placeViewModel = viewModelFactory.createPlaceViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, adapter, tracker);
        FragmentPlaceBinding.bind(root).setViewModel(placeViewModel);
        return placeViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new composite on each start pairs with the clear in onStop, so the bus is heard only
        // while the fragment is started.
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // Other event types on the bus are ignored; only a Place ends the picker.
                if (event instanceof Place) {
                    // Putting Place as an extra compiles only because Place is Parcelable or
                    // Serializable.
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PLACE, (Place) event));
                    getActivity().finish();
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the listener, so a stopped fragment does not set a result or finish the activity.
        subscriptions.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        setUpSearch(menu, new Action1<String>() {
            @Override
            public void call(String query) {
                // Each query from the search box refilters the list inside the view model.
                placeViewModel.filterPlaces(query);
            }
        });
    }
}
