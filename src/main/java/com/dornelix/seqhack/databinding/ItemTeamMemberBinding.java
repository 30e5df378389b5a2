/*
 * Keeps a team-member row in step with a TeamMemberItemViewModel. Five TextViews show the member
 * name, skills, action name, action description and status, and the row layout takes the model's
 * alpha and enabled state. Each observed property has its own bit in mDirtyFlags;
 * setTeamMemberItemViewModel and the model's notifications set bits under the object lock and
 * request a rebind. executeBindings takes and clears those bits, calling only the getters and
 * setters whose bits are set. A Space view is held through its resource id and never written by
 * the binding pass, and bind checks the root tag before constructing.
 */
package com.dornelix.seqhack.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;

public class ItemTeamMemberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by a mapping tag to their slot in the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The spacer goes to index 6, the last of the seven slots passed to mapBindings.
        sViewsWithIds.put(R.id.spacer, 6);
    }
    // views
    public final android.widget.RelativeLayout listItem;
    public final android.support.v4.widget.Space spacer;
    public final android.widget.TextView teamActionDescription;
    public final android.widget.TextView teamActionName;
    public final android.widget.TextView teamMemberAdmin;
    public final android.widget.TextView teamMemberName;
    public final android.widget.TextView teamMemberSkill;
    // variables
    private com.dornelix.seqhack.team.TeamMemberItemViewModel mTeamMemberItemViewModel;

    public ItemTeamMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observed slot, 0, holds the view model registered in
        // setTeamMemberItemViewModel.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the row layout, 1 to 5 are the TextViews and 6 is the spacer, matching
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.listItem = (android.widget.RelativeLayout) bindings[0];
        this.listItem.setTag(null);
        // No setTag(null) here, because the spacer is found by its id, not by a mapping tag.
        this.spacer = (android.support.v4.widget.Space) bindings[6];
        this.teamActionDescription = (android.widget.TextView) bindings[4];
        this.teamActionDescription.setTag(null);
        this.teamActionName = (android.widget.TextView) bindings[3];
        this.teamActionName.setTag(null);
        this.teamMemberAdmin = (android.widget.TextView) bindings[5];
        this.teamMemberAdmin.setTag(null);
        this.teamMemberName = (android.widget.TextView) bindings[1];
        this.teamMemberName.setTag(null);
        this.teamMemberSkill = (android.widget.TextView) bindings[2];
        this.teamMemberSkill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 8, which no property uses. Bit 8 is
                // in every per-view mask, each of the form 0x1xx, so the first pass after this
                // writes all seven view properties.
                mDirtyFlags = 0x100L;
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
        switch (variableId) {
            // Only BR.teamMemberItemViewModel is accepted; other ids return false.
            case BR.teamMemberItemViewModel :
                setTeamMemberItemViewModel((com.dornelix.seqhack.team.TeamMemberItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTeamMemberItemViewModel(com.dornelix.seqhack.team.TeamMemberItemViewModel TeamMemberItemViewModel) {
        // Moves slot 0's listener to the new model, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, TeamMemberItemViewModel);
        this.mTeamMemberItemViewModel = TeamMemberItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamMemberItemViewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.TeamMemberItemViewModel getTeamMemberItemViewModel() {
        return mTeamMemberItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeamMemberItemViewModel((com.dornelix.seqhack.team.TeamMemberItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all counts as a full model change and sets bit 0, the same bit
     * setTeamMemberItemViewModel sets; each named property sets its own bit from the flag mapping
     * below. Returning true makes the base class request a rebind; any other id returns false and
     * changes nothing.
     */
    private boolean onChangeTeamMemberItemViewModel(com.dornelix.seqhack.team.TeamMemberItemViewModel TeamMemberItemViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.alpha: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.isEnabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.memberName: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.memberSkills: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.actionName: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.actionDescription: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.status: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a notification arriving mid-update sets
            // fresh bits and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamMemberItemViewModelActionDescription = null;
        float teamMemberItemViewModelAlpha = 0f;
        java.lang.String teamMemberItemViewModelActionName = null;
        java.lang.String teamMemberItemViewModelMemberName = null;
        java.lang.String teamMemberItemViewModelStatus = null;
        com.dornelix.seqhack.team.TeamMemberItemViewModel teamMemberItemViewModel = mTeamMemberItemViewModel;
        boolean teamMemberItemViewModelIsEnabled = false;
        java.lang.String teamMemberItemViewModelMemberSkills = null;

        // 0x1ff covers bits 0 to 8, so any dirty bit enters. With a null model every local keeps
        // its default (null strings, alpha 0f and enabled false), and those defaults are what get
        // written.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if (teamMemberItemViewModel != null) {
                    // Every mask is 0x101 plus one property bit, so a getter runs when the model
                    // is replaced, after invalidateAll, or when its own property changed. For
                    // example, a status-only notification leaves flags 0x80: 0x80 & 0x141 is 0, so
                    // actionDescription is skipped, while 0x80 & 0x181 is nonzero.
                    if ((dirtyFlags & 0x141L) != 0) {
                        // read teamMemberItemViewModel.actionDescription
                        teamMemberItemViewModelActionDescription = teamMemberItemViewModel.getActionDescription();
                    }
                    if ((dirtyFlags & 0x103L) != 0) {
                        // read teamMemberItemViewModel.alpha
                        teamMemberItemViewModelAlpha = teamMemberItemViewModel.getAlpha();
                    }
                    if ((dirtyFlags & 0x121L) != 0) {
                        // read teamMemberItemViewModel.actionName
                        teamMemberItemViewModelActionName = teamMemberItemViewModel.getActionName();
                    }
                    if ((dirtyFlags & 0x109L) != 0) {
                        // read teamMemberItemViewModel.memberName
                        teamMemberItemViewModelMemberName = teamMemberItemViewModel.getMemberName();
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        // read teamMemberItemViewModel.status
                        teamMemberItemViewModelStatus = teamMemberItemViewModel.getStatus();
                    }
                    if ((dirtyFlags & 0x105L) != 0) {
                        // read teamMemberItemViewModel.isEnabled
                        teamMemberItemViewModelIsEnabled = teamMemberItemViewModel.getIsEnabled();
                    }
                    if ((dirtyFlags & 0x111L) != 0) {
                        // read teamMemberItemViewModel.memberSkills
                        teamMemberItemViewModelMemberSkills = teamMemberItemViewModel.getMemberSkills();
                    }
                }
        }
        // Each write uses the same mask as its read, so a view property is touched only when its
        // value was fetched this pass or the model is null.
        if ((dirtyFlags & 0x103L) != 0) {
            // View.setAlpha needs API 11

            if(getBuildSdkInt() >= 11) {
                // Skipped on builds below API 11, which leaves the row's alpha unchanged.
                this.listItem.setAlpha(teamMemberItemViewModelAlpha);
            }
        }
        // Enabled is set for bits 0, 2 or 8; an alpha-only change (0x2) gives 0x2 & 0x105 = 0 and
        // leaves it as is.
        if ((dirtyFlags & 0x105L) != 0) {

            this.listItem.setEnabled(teamMemberItemViewModelIsEnabled);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamActionDescription, teamMemberItemViewModelActionDescription);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamActionName, teamMemberItemViewModelActionName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The status text goes to the teamMemberAdmin TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamMemberAdmin, teamMemberItemViewModelStatus);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamMemberName, teamMemberItemViewModelMemberName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamMemberSkill, teamMemberItemViewModelMemberSkills);
        }
    }

    public static ItemTeamMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_team_member, root, attachToRoot, bindingComponent);
    }
    public static ItemTeamMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so this path gets the tag check.
        return bind(inflater.inflate(R.layout.item_team_member, null, false), bindingComponent);
    }
    public static ItemTeamMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's, before any view is mapped.
        if (!"layout/item_team_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamMemberBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamMemberItemViewModel
        flag 1 (0x2L): teamMemberItemViewModel.alpha
        flag 2 (0x4L): teamMemberItemViewModel.isEnabled
        flag 3 (0x8L): teamMemberItemViewModel.memberName
        flag 4 (0x10L): teamMemberItemViewModel.memberSkills
        flag 5 (0x20L): teamMemberItemViewModel.actionName
        flag 6 (0x40L): teamMemberItemViewModel.actionDescription
        flag 7 (0x80L): teamMemberItemViewModel.status
        flag 8 (0x100L): null
    flag mapping end*/
}
