/*
 * Backs one place row: setItem stores the place and refreshes the bindings, getPlace gives a label
 * such as "Lyon, France", and onClick posts the place on the bus.
 */
package com.dornelix.seqhack.registration;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.dornelix.seqhack.parser.Place;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class PlaceItemViewModel extends ItemViewModel<Place> {

    private Place place;
    private RxBus bus;

    public PlaceItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(Place item) {
        this.place = item;

        notifyChange();
    }

    public void onClick() {
        bus.send(place);
    }

    @Bindable
    public String getPlace() {
        // Throws until setItem has supplied a place.
        return place.getName() + ", " + place.getCountry();
    }
}
