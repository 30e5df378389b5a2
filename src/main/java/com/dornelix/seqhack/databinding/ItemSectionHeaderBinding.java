/*
 * Keeps a section-header row in step with a TeamItemViewModel by showing the model's name in the
 * row's TextView. setViewModel and the model's change notifications only set bits in mDirtyFlags
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those bits
 * and writes the name. Static inflate methods either hand the layout to the library or inflate it
 * and pass it to bind, which checks the root tag before constructing.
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

public class ItemSectionHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout layoutInvite;
    public final android.widget.TextView tvTeamName;
    // variables
    private com.dornelix.seqhack.team.TeamItemViewModel mViewModel;

    public ItemSectionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot; setViewModel registers the model in slot
        // 0, and onFieldChange receives its changes as localFieldId 0.
        super(bindingComponent, root, 1);
        // Collects the layout's two bound views into an array, with the RelativeLayout at index 0
        // and the name TextView at index 1, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutInvite = (android.widget.RelativeLayout) bindings[0];
        // Tags that marked views for mapping are cleared once the views are held in fields;
        // setRootTag then tags the root with this binding.
        this.layoutInvite.setTag(null);
        this.tvTeamName = (android.widget.TextView) bindings[1];
        this.tvTeamName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills the name even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, which also replaces the field's
                // initial all-ones value. Bit 2 belongs to no property, yet it makes
                // hasPendingBindings true and matches executeBindings' 0x7 mask, so the name is
                // re-read and rewritten.
                mDirtyFlags = 0x4L;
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
            // Only variable BR.viewModel is accepted; any other id returns false so the caller can tell
            // it was ignored.
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.team.TeamItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.TeamItemViewModel ViewModel) {
        // Moves the slot 0 change listener to the new model, so its later property notifications
        // arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the model itself as replaced, and every read in executeBindings checks
            // it.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.TeamItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model notification to a dirty bit. BR._all, meaning all properties, sets bit 0 like a
     * new model, and BR.name sets bit 1. Returning true makes the base class schedule a rebind;
     * any other property returns false and is ignored.
     */
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.name: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.dornelix.seqhack.team.TeamItemViewModel viewModel = mViewModel;

        // Mask 0x7 covers bits 0 to 2, so a new model, a name change or invalidateAll each lead to
        // the name being re-read. For example, after setViewModel the flags are 0x1, and 0x1 & 0x7
        // is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model set, viewModelName stays null, and null is what gets passed to
                // setText.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, viewModelName);
        }
    }

    public static ItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_section_header, root, attachToRoot, bindingComponent);
    }
    public static ItemSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSectionHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies to this
        // path.
        return bind(inflater.inflate(R.layout.item_section_header, null, false), bindingComponent);
    }
    public static ItemSectionHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSectionHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this exact layout; a view with any other tag throws
        // before a binding is built.
        if (!"layout/item_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSectionHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): null
    flag mapping end*/
}
