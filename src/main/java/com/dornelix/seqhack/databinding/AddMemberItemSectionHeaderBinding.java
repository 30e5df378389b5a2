/*
 * Connects the header row layout to an AddMemberItemViewModel. Setting the view model registers it
 * as an observable and marks it dirty, and a change notice for the whole object or for
 * sectionHeader does the same. executeBindings then reads the header text and writes it into the
 * TextView. Bits in mDirtyFlags, guarded by this object's lock, record what needs rebinding, and
 * requestRebind schedules the pass that clears them. The static inflate and bind methods check the
 * root's layout tag before building an instance.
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
 * Binds AddMemberItemViewModel.sectionHeader to the header row of the participant list.
 */
public class AddMemberItemSectionHeaderBinding extends ViewDataBinding {
    /**
     * No included layouts and no views found only by id, so mapBindings locates just the two
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView sectionHeader;
    // variables
    private com.dornelix.seqhack.team.AddMemberItemViewModel mViewModel;

    public AddMemberItemSectionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // Slot 0 is the root RelativeLayout and slot 1 the header TextView; each view's binding
        // tag is cleared once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeader = (android.widget.TextView) bindings[1];
        this.sectionHeader.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the header even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which the 0x7 mask in executeBindings still catches, so a full
                // pass follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still due.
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
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.team.AddMemberItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.AddMemberItemViewModel ViewModel) {
        // Moves slot 0 to the new view model, so its change notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.AddMemberItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0 is used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.AddMemberItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.AddMemberItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0 and a sectionHeader change sets bit 1. Both return
            // true, which asks for a rebind; other fields are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.sectionHeader: {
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
            // Bits are taken and cleared under the lock, so a change made during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.AddMemberItemViewModel viewModel = mViewModel;
        java.lang.String viewModelSectionHeader = null;

        // All three bits share the 0x7 mask, so any of them rereads the header. Example: dirty 0x2
        // & 0x7 = 0x2, a reread. A null view model leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    if ((dirtyFlags & 0x7L) != 0) {
                        viewModelSectionHeader = viewModel.getSectionHeader();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sectionHeader, viewModelSectionHeader);
        }
    }

    public static AddMemberItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddMemberItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_member_item_section_header, root, attachToRoot, bindingComponent);
    }
    public static AddMemberItemSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddMemberItemSectionHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_member_item_section_header, null, false), bindingComponent);
    }
    public static AddMemberItemSectionHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddMemberItemSectionHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's, such as a row inflated from another
        // layout.
        if (!"layout/add_member_item_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMemberItemSectionHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getSectionHeader()
        flag 2 (0x4L): null
    flag mapping end*/
}
