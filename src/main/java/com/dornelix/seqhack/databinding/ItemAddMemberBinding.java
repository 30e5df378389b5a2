/*
 * Keeps one participant row's name and skills text in step with an AddMemberItemViewModel. Setting
 * the model, or a property change the model reports, ORs a bit into mDirtyFlags and asks for a
 * rebind: 0x1 is the whole model, 0x2 memberName, 0x4 skills and 0x8 a full refresh.
 * executeBindings later takes and clears those bits and writes only the texts whose bits are set.
 * The static inflate and bind methods all end in the constructor, which maps the row's three views
 * and marks everything for a first pass. Every change to mDirtyFlags after construction is made
 * while holding the binding's own lock.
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

/**
 * Binds AddMemberItemViewModel.memberName and AddMemberItemViewModel.skills to one participant row.
 */
public class ItemAddMemberBinding extends ViewDataBinding {
    /**
     * Both are null because the row has no included layouts and no views that are kept only for
     * their ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout listItem;
    public final android.widget.TextView memberName;
    public final android.widget.TextView skills;
    // variables
    private com.dornelix.seqhack.team.AddMemberItemViewModel mAddTeamMemberItemViewModel;

    /**
     * Expects root to be the row's root view; mapBindings returns an array of 3, with index 0 the
     * RelativeLayout, 1 the name text and 2 the skills text.
     */
    public ItemAddMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listItem = (android.widget.RelativeLayout) bindings[0];
        this.listItem.setTag(null);
        this.memberName = (android.widget.TextView) bindings[1];
        this.memberName.setTag(null);
        this.skills = (android.widget.TextView) bindings[2];
        this.skills.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single refresh bit 0x8, so the first
        // executeBindings writes both texts even if no model has been set yet, in which case both
        // are set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone is enough, because both text masks (0xb and 0xd)
        // include it and so cover any bits that were already pending.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means executeBindings still has work; the flags only return to zero
        // inside executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.addTeamMemberItemViewModel is accepted; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.addTeamMemberItemViewModel :
                setAddTeamMemberItemViewModel((com.dornelix.seqhack.team.AddMemberItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAddTeamMemberItemViewModel(com.dornelix.seqhack.team.AddMemberItemViewModel AddTeamMemberItemViewModel) {
        // Registers the model, which may be null, for change callbacks under local field id 0, the
        // id onFieldChange switches on, so its property notices reach this binding. Bit 0x1 then
        // makes the next pass re-read both memberName and skills, since it is in both masks.
        updateRegistration(0, AddTeamMemberItemViewModel);
        this.mAddTeamMemberItemViewModel = AddTeamMemberItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addTeamMemberItemViewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.AddMemberItemViewModel getAddTeamMemberItemViewModel() {
        return mAddTeamMemberItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The registered model is the only observed field, so any other local id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddTeamMemberItemViewModel((com.dornelix.seqhack.team.AddMemberItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddTeamMemberItemViewModel(com.dornelix.seqhack.team.AddMemberItemViewModel AddTeamMemberItemViewModel, int fieldId) {
        // Each known property id ORs in its own bit and returns true so a rebind follows, and
        // BR._all marks the whole model as 0x1. Other property ids return false and leave the
        // flags alone.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.memberName: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.skills: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change reported while the views are
        // being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.AddMemberItemViewModel addTeamMemberItemViewModel = mAddTeamMemberItemViewModel;
        java.lang.String addTeamMemberItemViewModelMemberName = null;
        java.lang.CharSequence addTeamMemberItemViewModelSkills = null;

        // Example: if only skills changed, dirtyFlags is 0x4; 0x4 & 0xb is 0, so memberName is
        // neither read nor set, while 0x4 & 0xd is 0x4, so getSkills() is read and written. With a
        // null model both values stay null and the masked views are still set from them.
        if ((dirtyFlags & 0xfL) != 0) {
                if (addTeamMemberItemViewModel != null) {
                    if ((dirtyFlags & 0xbL) != 0) {
                        addTeamMemberItemViewModelMemberName = addTeamMemberItemViewModel.getMemberName();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        addTeamMemberItemViewModelSkills = addTeamMemberItemViewModel.getSkills();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, addTeamMemberItemViewModelMemberName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skills, addTeamMemberItemViewModelSkills);
        }
    }

    public static ItemAddMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the row layout and attach it to root only if attachToRoot is
     * true.
     */
    public static ItemAddMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_add_member, root, attachToRoot, bindingComponent);
    }
    public static ItemAddMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.item_add_member, null, false), bindingComponent);
    }
    public static ItemAddMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws
        // RuntimeException rather than mapping views of the wrong layout.
        if (!"layout/item_add_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddMemberBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addTeamMemberItemViewModel
        flag 1 (0x2L): addTeamMemberItemViewModel.getMemberName()
        flag 2 (0x4L): addTeamMemberItemViewModel.getSkills()
        flag 3 (0x8L): null
    flag mapping end*/
}
