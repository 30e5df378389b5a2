/*
 * Gives typed access to the create-team form in fragment_team_create and observes a
 * TeamCreateViewModel; the form has three FormField inputs and the create button. Each of those
 * four views is located by id; only the root goes through a binding tag. setViewModel,
 * invalidateAll and whole-object change notices from the view model set bits in mDirtyFlags and
 * request a rebind. executeBindings just takes and clears those bits and touches no view. The
 * static inflate and bind methods create instances and require the root tag
 * layout/fragment_team_create_0.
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
 * Holds the views of the create-team form; TeamCreateViewModel is only registered, nothing is bound from it.
 */
public class FragmentTeamCreateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The form fields fill slots 1 to 3 in the order name, track, idea, and the create button
        // takes slot 4.
        sViewsWithIds.put(R.id.formTeamName, 1);
        sViewsWithIds.put(R.id.formTeamTrack, 2);
        sViewsWithIds.put(R.id.formTeamIdea, 3);
        sViewsWithIds.put(R.id.team_create, 4);
    }
    // views
    public final com.dornelix.seqhack.widget.FormField formTeamIdea;
    public final com.dornelix.seqhack.widget.FormField formTeamName;
    public final com.dornelix.seqhack.widget.FormField formTeamTrack;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button teamCreate;
    // variables
    private com.dornelix.seqhack.team.TeamCreateViewModel mViewModel;

    public FragmentTeamCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root at 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Assignment order differs from slot order: formTeamIdea reads slot 3, formTeamName slot 1
        // and formTeamTrack slot 2, so an edit to the indexes above must be mirrored in these
        // casts.
        this.formTeamIdea = (com.dornelix.seqhack.widget.FormField) bindings[3];
        this.formTeamName = (com.dornelix.seqhack.widget.FormField) bindings[1];
        this.formTeamTrack = (com.dornelix.seqhack.widget.FormField) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared; the FormField and button tags stay as they were, since those
        // views were found by id.
        this.mboundView0.setTag(null);
        this.teamCreate = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; any earlier bits, including the all-ones starting value,
                // are replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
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
            // A value of another type under BR.viewModel fails the cast with ClassCastException;
            // an unknown id returns false instead.
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.team.TeamCreateViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.TeamCreateViewModel ViewModel) {
        // Uses the single observed slot, id 0, which onFieldChange maps back to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Example: right after construction the flags go from 0x2 to 0x3, and one pass clears
        // both.
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.TeamCreateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.TeamCreateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamCreateViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets 0x1; notices for named properties return false and are dropped.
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
        // Reads and zeroes the flags in one locked step so a concurrent change is not lost between
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.TeamCreateViewModel viewModel = mViewModel;
    }

    public static FragmentTeamCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_team_create, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeamCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and hands the result to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_team_create, null, false), bindingComponent);
    }
    public static FragmentTeamCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws RuntimeException before any binding is built.
        if (!"layout/fragment_team_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamCreateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
