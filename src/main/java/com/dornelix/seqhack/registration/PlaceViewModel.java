/*
 * Drives the place picker list. On creation it fills the adapter either with places kept in saved
 * state or with the country-and-state list parsed from a bundled JSON asset. Queries are passed to
 * the adapter's filter. getInstanceState wraps the adapter's shown places in a parcelable
 * PlaceState so they survive recreation.
 */
package com.dornelix.seqhack.registration;

import android.content.res.AssetManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Place;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import timber.log.Timber;

public class PlaceViewModel extends BaseRecyclerViewViewModel {

    private PlaceAdapter placeAdapter;

    public PlaceViewModel(@NonNull ActivityComponent activityComponent,
                          @Nullable ViewModel.State savedInstanceState,
                          @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                          @NonNull PlaceAdapter placeAdapter, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);

        ArrayList<Place> places;
        // Saved state holds the shown list, which may be a filtered subset; setItems then treats
        // that subset as the full set for later filtering.
        if (savedInstanceState instanceof PlaceViewModel.PlaceState) {
            places = ((PlaceViewModel.PlaceState) savedInstanceState).places;
        } else {
            places = getPlaces();
        }

        this.placeAdapter = placeAdapter;
        placeAdapter.setItems(places);
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return placeAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(appContext);
    }

    // Loads the bundled list of countries with their states from the assets.
    private ArrayList<Place> getPlaces() {
        ArrayList<Place> places = new ArrayList<>();
        AssetManager assets = appContext.getAssets();
        // try-with-resources closes the reader and the stream even if parsing fails.
        try (InputStream inputStream = assets.open("countrieswithstates.json");
             Reader reader = new InputStreamReader(inputStream)) {
            Gson gson = new GsonBuilder().create();
            // The TypeToken keeps the generic element type, so Gson builds Place objects rather
            // than maps.
            Type placeList = new TypeToken<ArrayList<Place>>() {
            }.getType();
            places = gson.fromJson(reader, placeList);
        } catch (IOException e) {
            Timber.e(e, e.getMessage());
        }
        return places;
    }

    public void filterPlaces(String query) {
        // Filtering runs asynchronously; the list updates when the adapter's filter publishes its
        // results.
        placeAdapter.getFilter().filter(query);
    }

    @Override
    public ViewModel.State getInstanceState() {
        return new PlaceState(this);
    }

    private static class PlaceState extends RecyclerViewViewModel.RecyclerViewViewModelState {
        /**
         * Android uses this to rebuild the state from a Parcel.
         */
        public static Parcelable.Creator<PlaceState> CREATOR =
                new Parcelable.Creator<PlaceState>() {

                    @Override
                    public PlaceState createFromParcel(Parcel source) {
                        return new PlaceState(source);
                    }

                    @Override
                    public PlaceState[] newArray(int size) {
                        return new PlaceState[size];
                    }
                };

        private final ArrayList<Place> places;

        /**
         * Captures the adapter's list by reference at save time.
         */
        public PlaceState(PlaceViewModel viewModel) {
            super(viewModel);
            this.places = viewModel.placeAdapter.getItems();
        }

        /**
         * Reads in the same order that writeToParcel writes: parent fields first, then the places.
         */
        public PlaceState(Parcel in) {
            super(in);
            places = in.createTypedArrayList(Place.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Place must be Parcelable for writeTypedList, and Place.CREATOR reads each place
            // back.
            dest.writeTypedList(places);
        }
    }
}
