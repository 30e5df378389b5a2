package com.dornelix.seqhack.team;

import android.support.annotation.NonNull;

import com.dornelix.seqhack.model.TeamMemberDetailItemModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

/**
 * ViewModel for each item in Team detail list.
 */
public class TeamMemberDetailItemViewModel extends ItemViewModel<TeamMemberDetailItemModel> {

    private RxBus rxBus;

    /**
     * Null until setItem is called. Every click handler dereferences it, so items must be set
     * before they can be clicked.
     */
    private TeamMemberDetailItemModel teamMemberDetailItemModel;

    public TeamMemberDetailItemViewModel(@NonNull ActivityComponent activityComponent,
                                         @NonNull RxBus rxBus) {
        super(activityComponent);
        this.rxBus = rxBus;
    }

    @Override
    public void setItem(TeamMemberDetailItemModel item) {
        this.teamMemberDetailItemModel = item;
        // notifyChange makes bound views re-read every property after the item changes.
        notifyChange();
    }

    public TeamMemberDetailItemModel getTeamMemberDetailItemModel() {
        return teamMemberDetailItemModel;
    }

    /**
     * When the call action is clicked; publishes the item's title as the number to call
     */
    public void onCallClick() {
        // The number passed is the title text exactly as it is, with no formatting.
        rxBus.send(new TeamMemberCallEvent(teamMemberDetailItemModel.getTitle()));
    }

    /**
     * When the message action is clicked; publishes the item's title as the number to message
     */
    public void onSendMessageClick() {
        rxBus.send(new TeamMemberSendMessageEvent(teamMemberDetailItemModel.getTitle()));
    }

    /**
     * When the link is clicked; publishes the item's title as the link to open
     */
    public void onOpenLink() {
        rxBus.send(new TeamMemberOpenLinkEvent(teamMemberDetailItemModel.getTitle()));
    }
}
