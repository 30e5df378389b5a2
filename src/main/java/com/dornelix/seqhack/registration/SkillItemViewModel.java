/*
 * Exposes one Interest to a list row's bindings and turns a row click into a selection toggle.
 * setItem must run before the getters or onClick, since they read the held Interest. onClick flips
 * the Interest's selected flag, refreshes the bound selected state, then sends that same Interest
 * object on the bus for the screen's view model.
 */
package com.dornelix.seqhack.registration;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.parser.Interest;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class SkillItemViewModel extends ItemViewModel<Interest> {

    private Interest interest;
    private RxBus bus;


    public SkillItemViewModel(@NonNull ActivityComponent activityComponent,@NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(Interest item) {
        this.interest = item;
        // notifyChange refreshes every bound property, since both the name and the selected state
        // come from the new item.
        notifyChange();
    }

    public void onClick(){
        interest.toggleSelected();
        notifyPropertyChanged(BR.selected);
        bus.send(interest);
    }

    @Bindable
    public String getInterest(){
        return interest.getName();
    }

    @Bindable
    public boolean getSelected(){
        return interest.isSelected();
    }
}
