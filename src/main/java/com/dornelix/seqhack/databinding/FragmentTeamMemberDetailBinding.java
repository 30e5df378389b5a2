/*
 * Binds the fragment_team_member_detail layout to a TeamMemberDetailViewModel with the Android
 * data binding library. The constructor fills four button fields and the detail RecyclerView from
 * the inflated tree and requests a full bind. setViewModel and whole-object change events from the
 * registered model set bits in mDirtyFlags. executeBindings, scheduled by requestRebind, takes and
 * clears those bits and gives the model to recyclerViewTeamMemberDetail via
 * ViewModelBindings.setRecyclerViewViewModel. The buttons are only exposed as fields, nothing here
 * binds to them, and the static bind methods check the root tag before creating an instance.
 */
package com.dornelix.seqhack.databinding;

import android.view.View;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;

public class FragmentTeamMemberDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the four buttons, found by id, with their slots 2 to 5; the root and the RecyclerView
     * are reached through binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonAcceptRequest, 2);
        sViewsWithIds.put(R.id.buttonLeaveTeam, 3);
        sViewsWithIds.put(R.id.buttonRemove, 4);
        sViewsWithIds.put(R.id.buttonSendInvite, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonAcceptRequest;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLeaveTeam;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonRemove;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonSendInvite;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewTeamMemberDetail;
    // variables
    @android.support.annotation.Nullable
    private com.dornelix.seqhack.team.TeamMemberDetailViewModel mViewModel;

    /**
     * Starting at -1L sets every bit, so a pending bind is reported until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public FragmentTeamMemberDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observed fields; the view model occupies local BR._all.
        super(bindingComponent, root, 1);
        // Six slots: the root at 0, the RecyclerView at 1 and the four buttons at 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonAcceptRequest = (android.widget.Button) bindings[2];
        this.buttonLeaveTeam = (android.widget.Button) bindings[3];
        this.buttonRemove = (android.widget.Button) bindings[4];
        this.buttonSendInvite = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag that mapBindings used to find the root; the buttons never had one.
        this.mboundView0.setTag(null);
        this.recyclerViewTeamMemberDetail = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerViewTeamMemberDetail.setTag(null);
        setRootTag(root);
        // Requests the initial bind so the RecyclerView receives the model, or null, even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x2 alone passes the only mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including an invalidate-all request not yet consumed.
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
            // BR.viewModel is the view model. The false result for other ids tells the caller this
            // layout has no such variable.
            case BR.viewModel :
                // The cast accepts null but throws ClassCastException for a model of another
                // class.
                setViewModel((com.dornelix.seqhack.team.TeamMemberDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.dornelix.seqhack.team.TeamMemberDetailViewModel ViewModel) {
        // Registering under local id 0 makes the listener follow the new model; passing null just
        // removes the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dornelix.seqhack.team.TeamMemberDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration, so every other id falls through to false.
                return onChangeViewModel((com.dornelix.seqhack.team.TeamMemberDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamMemberDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the binding dirty. Property-level
            // notifications return false and cause no rebind.
            case BR._all: {
                synchronized(this) {
                        // 0x1 is the viewModel bit; the library requests a rebind because this
                        // returns true.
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
            // Copying and zeroing under the same lock keeps a change that arrives mid-bind for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with one model even if the field is replaced
        // meanwhile.
        com.dornelix.seqhack.team.TeamMemberDetailViewModel viewModel = mViewModel;

        // After invalidateAll the snapshot is 0x2 and 0x2 & 0x3 = 0x2, so the adapter runs; a
        // property-only event sets no bit and requests no rebind, so nothing reaches this point
        // for it.
        if ((dirtyFlags & 0x3L) != 0) {
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(this.recyclerViewTeamMemberDetail, viewModel);
        }
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTeamMemberDetailBinding>inflate(inflater, com.dornelix.seqhack.R.layout.fragment_team_member_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller places the returned root view.
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.fragment_team_member_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTeamMemberDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a null tag, with a
        // RuntimeException.
        if (!"layout/fragment_team_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamMemberDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
