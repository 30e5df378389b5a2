/*
 * Keeps a skill row's single TextView in step with a SkillItemViewModel: the model's interest
 * string becomes the text and its selected flag becomes the view's selected state. Setting the
 * model or receiving one of its property notifications only sets bits in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears the bits and updates
 * just the view properties whose bits are set. The static inflate and bind methods build
 * instances, and bind first checks the root tag.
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

public class ItemSkillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView skill;
    // variables
    private com.dornelix.seqhack.registration.SkillItemViewModel mViewModel;

    public ItemSkillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot: the model is registered as slot 0 in setViewModel and reported back
        // as localFieldId 0.
        super(bindingComponent, root, 1);
        // The layout has one bound view, the TextView at index 0, whose mapping tag is cleared
        // next.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.skill = (android.widget.TextView) bindings[0];
        this.skill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 3, which belongs to no property.
                // Setting only this bit still matches both the 0xb and 0xd masks, so the next pass
                // rewrites both the text and the selected state.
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
        switch (variableId) {
            // Only variable BR.viewModel is accepted; other ids return false.
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.registration.SkillItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.registration.SkillItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.registration.SkillItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.registration.SkillItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets bit 0 as if the whole model changed, interest sets bit 1, and selected sets bit
     * 2. Returning true makes the base class schedule a rebind; other property ids return false
     * and are ignored.
     */
    private boolean onChangeViewModel(com.dornelix.seqhack.registration.SkillItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.interest: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.selected: {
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
        synchronized(this) {
            // Snapshots and clears in one locked step, so changes made during the view update set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInterest = null;
        com.dornelix.seqhack.registration.SkillItemViewModel viewModel = mViewModel;
        boolean viewModelSelected = false;

        // 0xf covers every bit, and the inner masks then decide which getters run. A null model
        // leaves the text null and selected false, and those defaults are still written.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // 0xb is bits 0, 1 and 3: a new model, an interest change or invalidateAll. A
                    // lone selected change (0x4) gives 0x4 & 0xb = 0, so the interest getter is
                    // skipped.
                    if ((dirtyFlags & 0xbL) != 0) {
                        // read viewModel.interest
                        viewModelInterest = viewModel.getInterest();
                    }
                    // 0xd is bits 0, 2 and 3. For flags 0x4 it is nonzero, so only selected is
                    // re-read.
                    if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                }
        }
        // Uses the same mask as the read above, so the text is rewritten only in a pass where
        // viewModelInterest was fetched or the model is null.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.skill, viewModelInterest);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.skill.setSelected(viewModelSelected);
        }
    }

    public static ItemSkillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_skill, root, attachToRoot, bindingComponent);
    }
    public static ItemSkillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_skill, null, false), bindingComponent);
    }
    public static ItemSkillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkillBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's makes bind throw before a binding is built.
        if (!"layout/item_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSkillBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.interest
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
