/*
 * Exposes the change-RSVP Button and the EmptyView of the fragment_status_accepted layout as
 * fields and binds no data to them. bind checks the root tag, the constructor maps the views, and
 * invalidateAll schedules a pass in which executeBindings only clears mDirtyFlags. setViewModel
 * keeps nothing and getViewModel returns null, so callers work with the two views directly.
 */
package com.dornelix.seqhack.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.application.StatusAcceptedViewModel;
import com.dornelix.seqhack.widget.EmptyView;

public class FragmentStatusAcceptedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps error to slot 1 and change_rsvp to slot 2 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button changeRsvp;
    public final EmptyView error;
    /**
     * Nonzero means bindings are pending; invalidateAll and onChangeViewModel set bits under the
     * lock, and executeBindings clears them.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootView;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentStatusAcceptedBinding.sViewsWithIds.put(R.id.error, 1);
        FragmentStatusAcceptedBinding.sViewsWithIds.put(R.id.change_rsvp, 2);
    }

    public FragmentStatusAcceptedBinding(final DataBindingComponent bindingComponent, final View root) {
        // Passes 1 as the count of observed local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 3 slots: 0 root, 1 error, 2 changeRsvp.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentStatusAcceptedBinding.sIncludes, FragmentStatusAcceptedBinding.sViewsWithIds);
        this.changeRsvp = (Button)bindings[2];
        this.error = (EmptyView)bindings[1];
        this.rootView = (RelativeLayout)bindings[0];
        // Clears the root tag that mapBindings used to find it.
        this.rootView.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules a pass that only zeroes the flags.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from any set bit until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        // BR.viewModel is reported as handled without keeping the value. Every other id returns false.
        switch (variableId) {
            case BR.viewModel: {
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Keeps no reference and registers no observer; setVariable does not route to it.
     */
    public void setViewModel(final StatusAcceptedViewModel statusAcceptedViewModel) {
    }

    public StatusAcceptedViewModel getViewModel() {
        // Returns null because no model is stored.
        return null;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeViewModel = false;
        switch (localFieldId) {
            // Case 0 has no break and falls through to default, which returns the result; any
            // other slot returns false.
            case 0: {
                onChangeViewModel = this.onChangeViewModel((StatusAcceptedViewModel)object, fieldId);
            }
            default: {
                return onChangeViewModel;
            }
        }
    }

    private boolean onChangeViewModel(final StatusAcceptedViewModel statusAcceptedViewModel, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Only BR._all sets the dirty bit and returns true.
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only zeroes the flags; no view property is set from a model.
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentStatusAcceptedBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStatusAcceptedBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates fragment_status_accepted and creates this binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_status_accepted, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentStatusAcceptedBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStatusAcceptedBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_status_accepted, null, false), dataBindingComponent);
    }

    public static FragmentStatusAcceptedBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStatusAcceptedBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only the fragment_status_accepted root carries this tag; a null tag or one from another
        // layout fails the check and causes the throw.
        if (!"layout/fragment_status_accepted_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatusAcceptedBinding(dataBindingComponent, view);
    }
}
