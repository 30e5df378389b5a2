/*
 * Connects the add-member fragment layout to an AddMemberViewModel.
 * ViewModelBindings.setRecyclerViewViewModel gives the view model to the RecyclerView whenever it
 * is set or reports a whole-object change. The progress bar and empty view are only located by id
 * and exposed as fields; nothing here binds them to data. Bits in mDirtyFlags, read and cleared
 * under the object's lock, decide whether executeBindings runs its one step.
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
 * Binds the fragment_add_member layout to an AddMemberViewModel, which feeds the list of participants.
 */
public class FragmentAddMemberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag, each with its slot in the bindings array:
     * progress bar at 2, empty view at 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    // views
    public final com.dornelix.seqhack.widget.EmptyView emptyView;
    private final android.widget.RelativeLayout mboundView0;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.dornelix.seqhack.team.AddMemberViewModel mViewModel;

    public FragmentAddMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 RecyclerView, 2 progress bar, 3 empty view. Only the tagged views,
        // the root and the list, get their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (com.dornelix.seqhack.widget.EmptyView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the list receives the current view model, null until
        // setViewModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit; it falls within the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, reports pending work.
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
                setViewModel((com.dornelix.seqhack.team.AddMemberViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.AddMemberViewModel ViewModel) {
        // Observes the new view model in slot 0 so its whole-object notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that hands the new view model to the list.
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.AddMemberViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.AddMemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.AddMemberViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice triggers a rebind; single-property changes are ignored,
            // as no property of the view model is read here.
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change arriving mid-pass is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.AddMemberViewModel viewModel = mViewModel;
        // Either bit passes the view model to the list, even when it is null. Example: dirty 0x1 &
        // 0x3 = 0x1, so it runs.
        if ((dirtyFlags & 0x3L) != 0) {
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModel);
        }
    }

    public static FragmentAddMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step, with the given parent supplying layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_member, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout params are not applied.
        return bind(inflater.inflate(R.layout.fragment_add_member, null, false), bindingComponent);
    }
    public static FragmentAddMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's, so a view from another layout can't
        // be bound.
        if (!"layout/fragment_add_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddMemberBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
