/*
 * Writes an InvitesItemViewModel's item into one invitation row: the team name goes to one
 * TextView and the inviter's name to another. Every path ends in one bit mask. invalidateAll at
 * construction sets 0x2, while setViewModel or a whole-object notice from the view model sets 0x1,
 * and both then request a rebind. executeBindings takes and zeroes the mask under the lock, then
 * re-reads both names and rewrites both views if either bit is set. Instances come from the static
 * inflate and bind methods, and bind refuses a root that lacks this layout's tag.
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
 * Binds the team and inviter names of InvitesItemViewModel's item to one invitation row; the item
 * comes with a whole-object change, so both are read again then.
 */
public class LayoutItemsInvitesBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views, so mapBindings collects just the three bound
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView inviterName;
    /**
     * The row's root, found at index 0 of the bindings array; no binding writes to it.
     */
    public final android.widget.RelativeLayout layoutInvite;
    public final android.widget.TextView teamName;
    // variables
    private com.dornelix.seqhack.invites.InvitesItemViewModel mViewModel;

    public LayoutItemsInvitesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot; slot 0 is where setViewModel registers the view model.
        super(bindingComponent, root, 1);
        // Three entries: index 0 is the root, 1 the team name and 2 the inviter name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inviterName = (android.widget.TextView) bindings[2];
        this.inviterName.setTag(null);
        this.layoutInvite = (android.widget.RelativeLayout) bindings[0];
        this.layoutInvite.setTag(null);
        this.teamName = (android.widget.TextView) bindings[1];
        this.teamName.setTag(null);
        // Stores this binding on the root, which lets DataBindingUtil.getBinding return it for
        // that view.
        setRootTag(root);
        // Forces a first pass before any view model is set, which writes null to both names.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment over any pending bit; bit 0x2 alone already makes the next pass
                // refresh both names.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id but BR.viewModel, the only variable this layout has.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.invites.InvitesItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.invites.InvitesItemViewModel ViewModel) {
        // Registers the new view model in slot 0 in place of the previous one, so later notices
        // come from it alone.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass instead of running it, so the text changes later.
        super.requestRebind();
    }
    public com.dornelix.seqhack.invites.InvitesItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.invites.InvitesItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.invites.InvitesItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notices mark the row dirty; a notice for a single property id
            // returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Taking and zeroing the flags inside the lock means a notice that arrives during the
            // write sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.invites.InvitesItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTeamName = null;
        java.lang.String viewModelInviterName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model or item keeps both names null, and the views are still written
                // with null.
                if (viewModel != null && viewModel.getInvitesItemModel() != null) {
                    if ((dirtyFlags & 0x3L) != 0) {
                        viewModelTeamName = viewModel.getInvitesItemModel().getTeamName();
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                        viewModelInviterName = viewModel.getInvitesItemModel().getInviterName();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, viewModelTeamName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviterName, viewModelInviterName);
        }
    }

    public static LayoutItemsInvitesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemsInvitesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_items_invites, root, attachToRoot, bindingComponent);
    }
    public static LayoutItemsInvitesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemsInvitesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and without attaching; the caller places the root itself.
        return bind(inflater.inflate(R.layout.layout_items_invites, null, false), bindingComponent);
    }
    public static LayoutItemsInvitesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemsInvitesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout fails here, with its tag in the message.
        if (!"layout/layout_items_invites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemsInvitesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
