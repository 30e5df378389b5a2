/*
 * Holds the model behind one dashboard item and reports taps on it. setItem stores the model and
 * refreshes the bindings. onClick sends that same model on the bus, so listeners learn which
 * option was chosen.
 */
package com.dornelix.seqhack.dashboard;

import android.support.annotation.NonNull;

import com.dornelix.seqhack.model.DashboardDataModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class DashboardDataItemViewModel extends ItemViewModel<DashboardDataModel> {

    private DashboardDataModel dashboardDataModel;
    private RxBus bus;

    public DashboardDataItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(DashboardDataModel item) {
        dashboardDataModel = item;
        notifyChange();
    }

    public void onClick() {
        // Sends null if setItem has not yet been called.
        bus.send(dashboardDataModel);
    }

    public DashboardDataModel getDashboardDataModel() {
        return dashboardDataModel;
    }

}
