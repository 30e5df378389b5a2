/*
 * Wraps one TeamItem for data binding. setItem stores the item and calls notifyChange so that
 * bound views re-read the name and track getters. onClick posts the same item on the RxBus.
 */
package com.dornelix.seqhack.team;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

/**
 * ViewModel class for {@link TeamItem}
 */
public class TeamItemViewModel extends ItemViewModel<TeamItem> {

    private TeamItem item;
    private RxBus bus;

    public TeamItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull final RxBus bus) {
        super(activityComponent);
        this.bus = bus;

    }

    @Override
    public void setItem(TeamItem item) {
        this.item = item;
        notifyChange();
    }

    @Bindable
    public String getName() {
        // This reads through item, so setItem must run before the binding asks for the name or
        // track.
        return item.getTeamName();
    }

    @Bindable
    public String getTrack() {
        return item.getTeamTrack();
    }

    public void onClick() {
        bus.send(item);
    }
}
