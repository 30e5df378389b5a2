/*
 * Binds the fragment_team_member layout to a TeamMemberViewModel using the Android data binding
 * library. The constructor pulls the view tree into final view fields and requests a full bind.
 * setViewModel and change events from the registered view model set bits in mDirtyFlags. The
 * scheduled executeBindings then reads and clears those bits and passes the model to the
 * RecyclerView through ViewModelBindings.setRecyclerViewViewModel. The static inflate and bind
 * methods create instances, bind refuses a root whose tag does not name this layout, and every
 * read or write of mDirtyFlags is synchronized on the binding.
 */
package com.dornelix.seqhack.databinding;

import android.view.View;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;

public class FragmentTeamMemberBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings. The root and the RecyclerView,
     * slots 0 and 1, are not listed because mapBindings finds them by the marker tags the layout
     * gives bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.team_member_create_first, 3);
        sViewsWithIds.put(R.id.buttonLeaveTeam, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLeaveTeam;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView teamMemberCreateFirst;
    // variables
    @android.support.annotation.Nullable
    private com.dornelix.seqhack.team.TeamMemberViewModel mViewModel;

    /**
     * All bits start set, so hasPendingBindings is true from construction, before invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentTeamMemberBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable field is tracked: the view model, under local BR._all.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonLeaveTeam = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only views with binding expressions carry a marker tag, so only the root and the
        // RecyclerView have it cleared here.
        this.mboundView0.setTag(null);
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.teamMemberCreateFirst = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can later return it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because the only mask in executeBindings contains
                // 0x2.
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
        switch (variableId) {
            // BR.viewModel is the view model id. Any other id returns false so the caller knows the
            // variable does not belong to this layout.
            case BR.viewModel :
                // A null variable passes the cast; an object of another type throws
                // ClassCastException.
                setViewModel((com.dornelix.seqhack.team.TeamMemberViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.dornelix.seqhack.team.TeamMemberViewModel ViewModel) {
        // Moves the listener for local field id 0 from any previous model to this one, so
        // onFieldChange only hears the current model; null just drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // frame collapse into one pass.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dornelix.seqhack.team.TeamMemberViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 exists, matching the count of 1 passed to the super constructor.
                return onChangeViewModel((com.dornelix.seqhack.team.TeamMemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamMemberViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed. Other field ids are ignored because no
            // single property of this view model is bound.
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
            // Snapshot and clear happen under one lock, so a flag set after this point survives
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.TeamMemberViewModel viewModel = mViewModel;

        // 0x3 is the viewModel bit 0x1 plus invalidate-all 0x2; after setViewModel the snapshot is
        // 0x1 and 0x1 & 0x3 = 1, so the adapter runs, while a snapshot of 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The model may be null, for instance on the first bind if setViewModel was never
            // called.
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModel);
        }
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTeamMemberBinding>inflate(inflater, com.dornelix.seqhack.R.layout.fragment_team_member, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.fragment_team_member, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, a view from another layout or a root whose tag was overwritten all fail this
        // check.
        if (!"layout/fragment_team_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamMemberBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
