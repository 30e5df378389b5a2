/*
 * Wraps the fragment_team_detail layout with only its root RelativeLayout mapped, and observes a
 * TeamDetailViewModel. setViewModel, invalidateAll and whole-object change notices from the model
 * set bits in mDirtyFlags and ask for a rebind. executeBindings clears those bits and updates no
 * view. Instances come from the inflate and bind methods, which need the root tag
 * layout/fragment_team_detail_0.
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
 * Holds the root of the team form; its views are bound by ButterKnife and TeamDetailViewModel is only registered.
 */
public class FragmentTeamDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nothing is found by id, and only slot 0 exists, so the bindings array holds just the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.dornelix.seqhack.team.TeamDetailViewModel mViewModel;

    public FragmentTeamDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot for the view model registered by setViewModel.
        super(bindingComponent, root, 1);
        // One slot, index 0, for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, so after construction the flags are exactly 0x2 and
                // hasPendingBindings returns true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, whichever bit it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is recognized; other ids return false and store nothing.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.team.TeamDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.TeamDetailViewModel ViewModel) {
        // Registration in slot 0 lets the model's notices reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new viewModel to listeners of this binding, then asks for a rebind even
        // for an unchanged object.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.TeamDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.TeamDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1 and returns true; any single-property notice returns
            // false.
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
        // Taking and zeroing the flags under the lock ends the pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.TeamDetailViewModel viewModel = mViewModel;
    }

    public static FragmentTeamDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_team_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeamDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_team_detail, null, false), bindingComponent);
    }
    public static FragmentTeamDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException.
        if (!"layout/fragment_team_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
