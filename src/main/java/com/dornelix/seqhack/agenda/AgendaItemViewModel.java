/*
 * Presents one Agenda entry to its row layout. setItem stores the entry and signals a full
 * refresh, so the binding re-reads the time slot and the name.
 */
package com.dornelix.seqhack.agenda;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dornelix.seqhack.parser.Agenda;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class AgendaItemViewModel extends ItemViewModel<Agenda> {

    private Agenda item;
    private RxBus bus;

    public AgendaItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(Agenda item) {
        this.item = item;
        // Reports a change to every property at once, so both timeSlot and agenda are read again.
        notifyChange();
    }

    @Bindable
    public String getTimeSlot() {
        StringBuilder timeSlot = new StringBuilder();
        timeSlot.append(item.getStartTime());
        // TextUtils.isEmpty treats null and "" alike. With start "10:00" and end "11:00" the
        // result is "10:00 - 11:00"; with an empty end it is just "10:00".
        if (!TextUtils.isEmpty(item.getEndTime())) {
            timeSlot.append(" - ");
            timeSlot.append(item.getEndTime());
        }
        return timeSlot.toString();
    }

    @Bindable
    public String getAgenda() {
        return item.getName();
    }
}
