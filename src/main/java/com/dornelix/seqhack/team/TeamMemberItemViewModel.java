/*
 * Adapts one team member row for data binding. setItem stores the item and calls notifyChange so
 * every bound getter is read again. The getters format or derive display values from that stored
 * item. onClick sends the stored item on the shared bus. The item must be set before binding reads
 * any getter, because each getter dereferences it without a null check.
 */
package com.dornelix.seqhack.team;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.utilities.RxBus;
import com.dornelix.seqhack.utilities.StringUtility;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class TeamMemberItemViewModel extends ItemViewModel<TeamMemberItem> {

    public static final int TYPE_VIEW_ADMIN = 0;
    public static final int TYPE_VIEW_READ_ONLY = 1;
    public static final int TYPE_VIEW_DEFAULT = 2;

    private int displayViewType = TYPE_VIEW_ADMIN;
    private TeamMemberItem teamMemberItem;
    private RxBus bus;

    public TeamMemberItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    public void setViewType(int viewType) {
        this.displayViewType = viewType;
    }

    @Override
    public void setItem(TeamMemberItem item) {
        teamMemberItem = item;
        // A single notifyChange refreshes every bindable property at once, so a row handed a new
        // item shows all of the new item's values.
        notifyChange();
    }

    public void onClick() {

        bus.send(teamMemberItem);
    }

    @Bindable
    public String getMemberName() {
        // Only the name is title-cased; skills and action text pass through as stored.
        return StringUtility.toTitleCase(teamMemberItem.getMemberName());
    }

    @Bindable
    public String getMemberSkills() {
        return teamMemberItem.getMemberSkills();
    }

    @Bindable
    public String getActionName() {
        return teamMemberItem.getActionName();
    }

    @Bindable
    public String getActionDescription() {
        return teamMemberItem.getActionDescription();
    }

    /**
     * The admin text takes priority over everything else. Otherwise, when status display is on, a
     * member with no join time shows INVITED and a joined member shows empty text. Any member with
     * status display off also shows empty text.
     */
    @Bindable
    public String getStatus() {

        // for team creator we're show admin text
        return teamMemberItem.isMemberAdmin() ? appContext.getString(R.string.team_member_admin) :
                teamMemberItem.shouldShowStatus() ? (teamMemberItem.getJoinedAt() == null ? "INVITED" : "") : "";
    }

    @Bindable
    public boolean getIsEnabled() {
        return teamMemberItem.isEnabled();
    }

    @Bindable
    public float getAlpha() {
        // Disabled members are drawn at half opacity, and fully opaque otherwise.
        return teamMemberItem.isEnabled() ? 1f : 0.5f;
    }
}
