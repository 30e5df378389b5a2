/*
 * Binds one team row to a TeamItemViewModel, showing the team's name and its track in two text
 * views. mDirtyFlags uses 0x1 for a new or wholly changed view model, 0x2 for a name change, 0x4
 * for a track change and 0x8 for invalidateAll. executeBindings clears these bits and refreshes
 * only the text views whose masks match. A spacer view is located by its resource id and held as a
 * field, but no binding writes to it. The static inflate and bind methods create instances after
 * checking the root's layout tag.
 */
package com.dornelix.seqhack.databinding;

import android.view.View;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;

public class LayoutItemTeamBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built in the static block to map the spacer's id to slot 3, so mapBindings places the spacer
     * there by id even though no value is bound to it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 3);
    }
    // views
    public final android.widget.RelativeLayout listItem;
    public final android.support.v4.widget.Space spacer;
    public final android.widget.TextView tvTeamName;
    public final android.widget.TextView tvTeamTrack;
    // variables
    private com.dornelix.seqhack.team.TeamItemViewModel mViewModel;

    /**
     * All bits set at first, so bindings are pending until the first pass; the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutItemTeamBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the row, 1 the team name, 2 the team track and 3 the spacer.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listItem = (android.widget.RelativeLayout) bindings[0];
        this.listItem.setTag(null);
        // Unlike the other views, the spacer's tag is left unchanged; it was located through
        // sViewsWithIds.
        this.spacer = (android.support.v4.widget.Space) bindings[3];
        this.tvTeamName = (android.widget.TextView) bindings[1];
        this.tvTeamName.setTag(null);
        this.tvTeamTrack = (android.widget.TextView) bindings[2];
        this.tvTeamTrack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both text masks, so invalidateAll refreshes the name and the
                // track.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case BR.viewModel :
                    setViewModel( (com.dornelix.seqhack.team.TeamItemViewModel) variable);
                    variableSet = true;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.TeamItemViewModel ViewModel) {
        // Moves the change listener to the new view model under local id 0, so its notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of both masks, so replacing the view model refreshes both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.TeamItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.TeamItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all is a whole-object change and marks everything. BR.name and BR.track mark only
            // the view that shows that property.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // For example, BR.name sets 0x2, which meets only the name mask 0xb, so only
            // tvTeamName is refreshed.
            case BR.name: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.track: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Notifications for any other property leave the flags alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that lands while the views
        // are written is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trackName = null;
        com.dornelix.seqhack.team.TeamItemViewModel viewModel = mViewModel;
        String name = null;

        // 0xf is all four bits. 0xd is 0x8|0x4|0x1 for the track and 0xb is 0x8|0x2|0x1 for the
        // name. Example: a BR.track notification leaves the flags at 0x4; 0x4 & 0xd is 0x4 and 0x4
        // & 0xb is 0, so only the track is read and written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // trackName holds the value of getTrack(). With a null view model both values
                    // stay null, and the text views are still given null.
                    if (viewModel != null) {
                        // read viewModel.track
                        trackName = viewModel.getTrack();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        name = viewModel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, name);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamTrack, trackName);
        }
    }
    public static LayoutItemTeamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take a parent use DataBindingUtil. The parentless ones inflate with no
     * parent and go through bind's tag check.
     */
    public static LayoutItemTeamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutItemTeamBinding>inflate(inflater, com.dornelix.seqhack.R.layout.layout_item_team, root, attachToRoot, bindingComponent);
    }
    public static LayoutItemTeamBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemTeamBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.layout_item_team, null, false), bindingComponent);
    }
    public static LayoutItemTeamBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemTeamBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker; a mismatch or a missing tag throws
        // RuntimeException.
        if (!"layout/layout_item_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemTeamBinding(bindingComponent, view);
    }
}
