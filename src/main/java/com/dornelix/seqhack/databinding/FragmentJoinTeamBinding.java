/*
 * Binds the join-team fragment layout to a TeamJoinViewModel, and its only data-driven step is
 * handing that view model to the RecyclerView through ViewModelBindings. The constructor locates
 * the layout's five views. setViewModel, or a BR._all notification from the observed view model,
 * sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1. executeBindings later takes and clears
 * those bits under the instance lock and pushes the view model when either bit is set. Instances
 * come from the static inflate and bind methods.
 */
package com.dornelix.seqhack.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.team.TeamJoinViewModel;

public class FragmentJoinTeamBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the array mapBindings returns. Slots 2 to 4 are found
     * by id here, while slot 0 (the root) and slot 1 (the RecyclerView) are not listed and are
     * located by mapBindings without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.no_team, 3);
        sViewsWithIds.put(R.id.no_result, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final com.dornelix.seqhack.widget.EmptyView noResult;
    public final com.dornelix.seqhack.widget.EmptyView noTeam;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private TeamJoinViewModel mViewModel;

    public FragmentJoinTeamBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed-object slot, index 0, which setViewModel registers
        // into and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Five slots: the root and the four views assigned below; each cast must match the
        // layout's widget type or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag below then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.noResult = (com.dornelix.seqhack.widget.EmptyView) bindings[4];
        this.noTeam = (com.dornelix.seqhack.widget.EmptyView) bindings[3];
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks the binding invalid so the first executeBindings pushes the view model to the
        // RecyclerView, passing null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; nothing is
                // lost, because executeBindings treats 0x2 alone the same way through its 0x3
                // mask.
                mDirtyFlags = 0x2L;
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
            // Only BR.viewModel is accepted; any other id returns false and changes nothing.
            switch (variableId) {
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.team.TeamJoinViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TeamJoinViewModel viewModel) {
        // Moves observation slot 0 to this view model, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TeamJoinViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TeamJoinViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TeamJoinViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the view model dirty. A notification for a
            // single property id returns false and causes no rebind, since no expression here
            // reads individual properties.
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
        // Snapshot and clear under the lock, so bits set by another thread during the pass are
        // kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamJoinViewModel viewModel = mViewModel;
        // 0x3 covers both bits. For example, after construction the flags are 0x2, and
        // setViewModel ORs in 0x1 to give 0x3, so the test passes and the RecyclerView receives
        // the view model. The field is now 0, so hasPendingBindings returns false.
        if ((dirtyFlags & 0x3L) != 0) {
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(recyclerView, viewModel);
        }
    }

    public static FragmentJoinTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJoinTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_join_team, root, attachToRoot, bindingComponent);
    }
    public static FragmentJoinTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then routes through bind so the tag check still
     * applies.
     */
    public static FragmentJoinTeamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_join_team, null, false), bindingComponent);
    }
    public static FragmentJoinTeamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJoinTeamBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this compiled layout carries this tag, so any other view, including an
        // untagged one, throws here before a binding is built.
        if (!"layout/fragment_join_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJoinTeamBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
