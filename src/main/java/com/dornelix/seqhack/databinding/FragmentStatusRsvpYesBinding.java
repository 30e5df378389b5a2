/*
 * Exposes the views of the fragment_status_rsvp_yes layout as typed fields and observes an
 * RsvpYesViewModel; the views are the QR image, the progress bar, the name text and the change
 * button. All four are located by id, so only the root goes through a binding tag. Calls to
 * setViewModel and invalidateAll, and whole-object change notices, mark mDirtyFlags and schedule a
 * rebind. executeBindings clears the marks without writing to any view. bind and the inflate
 * overloads create instances and demand the root tag layout/fragment_status_rsvp_yes_0.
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
 * Holds the views of the "coming" status with the QR code; RsvpYesViewModel is only registered.
 */
public class FragmentStatusRsvpYesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order is rsvp_qr 1, progressBar 2, name 3, change_rsvp 4; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rsvp_qr, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.change_rsvp, 4);
    }
    // views
    public final android.widget.Button changeRsvp;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView name;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    public final android.widget.ImageView rsvpQr;
    // variables
    private com.dornelix.seqhack.application.RsvpYesViewModel mViewModel;

    public FragmentStatusRsvpYesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots, one past the highest mapped index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are filled by the slot numbers above, not in declaration order: changeRsvp is
        // slot 4 and rsvpQr slot 1, so changing an index in sViewsWithIds means changing the
        // matching cast.
        this.changeRsvp = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared; the four id-found views keep their tags.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2];
        this.rsvpQr = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending 0x1; the pass tests no single bit, so the
                // outcome is the same.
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
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.application.RsvpYesViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.application.RsvpYesViewModel ViewModel) {
        // Slot 0 is the one slot reserved by the constructor; its notices come back through case 0
        // of onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Listeners of this binding learn that viewModel changed, and a rebind is requested even
        // when the same object is set again.
        super.requestRebind();
    }
    public com.dornelix.seqhack.application.RsvpYesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.application.RsvpYesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.application.RsvpYesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; a single-property notice returns false and sets no bit.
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
        // Flags are read and zeroed under the lock; with no view to update, this is all the pass
        // does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.application.RsvpYesViewModel viewModel = mViewModel;
    }

    public static FragmentStatusRsvpYesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStatusRsvpYesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_status_rsvp_yes, root, attachToRoot, bindingComponent);
    }
    public static FragmentStatusRsvpYesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStatusRsvpYesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_status_rsvp_yes, null, false), bindingComponent);
    }
    public static FragmentStatusRsvpYesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStatusRsvpYesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException.
        if (!"layout/fragment_status_rsvp_yes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatusRsvpYesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
