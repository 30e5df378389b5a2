/*
 * Binds one track row. setItem stores the track and calls notifyChange so the name, description
 * and image getters are read again. onClick sends the stored track on the bus. Every getter
 * dereferences the item, so it must be set before binding.
 */
package com.dornelix.seqhack.tracks;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class TrackItemViewModel extends ItemViewModel<Track> {

    private Track item;
    private RxBus bus;

    public TrackItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(Track item) {
        this.item = item;
        notifyChange();
    }

    public void onClick() {
        bus.send(item);
    }

    @Bindable
    public String getTrackName() {
        return item.getName();
    }

    @Bindable
    public String getTrackDescription() {
        return item.getDescription();
    }

    @Bindable
    public String getTrackImage() {
        return item.getImage();
    }
}
