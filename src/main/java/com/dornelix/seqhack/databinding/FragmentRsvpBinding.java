/*
 * Exposes the RadioGroup and submit Button of the fragment_rsvp layout as fields and binds no data
 * to them. bind checks the root tag, the constructor maps the views, and invalidateAll schedules a
 * first pass in which executeBindings only clears mDirtyFlags. The view-model setter stores
 * nothing and getViewModel returns null, so callers get the views but no model.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.application.RsvpViewModel;

public class FragmentRsvpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps rsvp_option to slot 1 and rsvp_submit to slot 2 of the bindings array; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero means no bindings are pending; invalidateAll and onChangeViewModel set bits, and
     * executeBindings clears them.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootView;
    public final RadioGroup rsvpOption;
    public final Button rsvpSubmit;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentRsvpBinding.sViewsWithIds.put(R.id.rsvp_option, 1);
        FragmentRsvpBinding.sViewsWithIds.put(R.id.rsvp_submit, 2);
    }

    public FragmentRsvpBinding(final DataBindingComponent bindingComponent, final View root) {
        // Passes 1 as the count of observed local fields, matching the single case that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 3 slots: 0 root, 1 rsvpOption, 2 rsvpSubmit.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentRsvpBinding.sIncludes, FragmentRsvpBinding.sViewsWithIds);
        this.rootView = (RelativeLayout)bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        this.rsvpOption = (RadioGroup)bindings[1];
        this.rsvpSubmit = (Button)bindings[2];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        // BR.viewModel is reported as handled without keeping the value. Any other id returns false.
        switch (variableId) {
            case BR.viewModel: {
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Keeps no reference and registers no observer; setVariable does not call it either.
     */
    public void setViewModel(final RsvpViewModel rsvpViewModel) {
    }

    public RsvpViewModel getViewModel() {
        // Returns null because no model is stored.
        return null;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeViewModel = false;
        switch (localFieldId) {
            // Case 0 has no break, so it falls through to default, which returns the result; any
            // other slot returns false.
            case 0: {
                onChangeViewModel = this.onChangeViewModel((RsvpViewModel)object, fieldId);
            }
            default: {
                return onChangeViewModel;
            }
        }
    }

    private boolean onChangeViewModel(final RsvpViewModel rsvpViewModel, final int fieldId) {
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
        // Only clears the flags; no view property is set from a model.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentRsvpBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRsvpBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates fragment_rsvp and builds this binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_rsvp, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentRsvpBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRsvpBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_rsvp, null, false), dataBindingComponent);
    }

    public static FragmentRsvpBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRsvpBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only the root of fragment_rsvp carries this tag; a view with a null tag, or one from
        // another layout, fails the check and causes the throw.
        if (!"layout/fragment_rsvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRsvpBinding(dataBindingComponent, view);
    }
}
