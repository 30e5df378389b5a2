/*
 * Holds the invite shown in one row and, on a click, posts that invite on the RxBus passed in by
 * the adapter.
 */
package com.dornelix.seqhack.invites;

import android.support.annotation.NonNull;

import com.dornelix.seqhack.model.InvitesItemModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class InvitesItemViewModel extends ItemViewModel<InvitesItemModel>
{
    private InvitesItemModel invitesItemModel;

    private RxBus rxBus;

    public InvitesItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus rxBus)
    {
        super(activityComponent);

        this.rxBus = rxBus;
    }

    @Override
    public void setItem(InvitesItemModel item)
    {
        invitesItemModel = item;

        // notifyChange makes the data-bound views re-read every property, so a recycled row shows
        // the newly set invite.
        this.notifyChange();
    }

    public InvitesItemModel getInvitesItemModel()
    {
        return invitesItemModel;
    }

    public void onClick()
    {
        // Sends null if setItem has not been called yet.
        rxBus.send(invitesItemModel);
    }
}
