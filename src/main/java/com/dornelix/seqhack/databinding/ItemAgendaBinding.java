/*
 * Keeps one agenda row's time-slot text and agenda text in step with an AgendaItemViewModel. A new
 * model or a property notice from it ORs a bit into mDirtyFlags: 0x1 for the whole model, 0x2
 * timeSlot, 0x4 agenda and 0x8 a full refresh. A rebind is then requested, and executeBindings
 * takes and clears the bits and rewrites only the affected texts. Instances come from the static
 * inflate and bind methods, which all end in the constructor; it maps the three views and marks
 * everything dirty once. After construction the flags are only changed under the binding's own
 * lock.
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
 * Binds AgendaItemViewModel.timeSlot and AgendaItemViewModel.agenda to one agenda row.
 */
public class ItemAgendaBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views, so both lookup tables are null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView agenda;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView timeSlot;
    // variables
    private com.dornelix.seqhack.agenda.AgendaItemViewModel mViewModel;

    /**
     * mapBindings fills three slots: 0 is the root LinearLayout, 1 the time-slot text and 2 the
     * agenda text, which is why agenda is read from index 2 first.
     */
    public ItemAgendaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.agenda = (android.widget.TextView) bindings[2];
        this.agenda.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeSlot = (android.widget.TextView) bindings[1];
        this.timeSlot.setTag(null);
        setRootTag(root);
        // Sets the flags to the refresh bit 0x8 so that the first pass writes both texts, from
        // null if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is in both text masks, 0xb and 0xd, so this single bit forces both views to be
        // rewritten whatever else was pending.
        synchronized(this) {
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
        // Returns true only for BR.viewModel; other ids are ignored and a value of another type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.agenda.AgendaItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.agenda.AgendaItemViewModel ViewModel) {
        // Registration under local field id 0 ties the model's change notices to onFieldChange;
        // passing null is allowed and binds both texts to null on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.agenda.AgendaItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registered model; no other id is observed here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.agenda.AgendaItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.agenda.AgendaItemViewModel ViewModel, int fieldId) {
        // BR._all marks the whole model (0x1) and the two property ids mark their own bits; true
        // asks for a rebind, while other property ids return false and leave the flags unchanged.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.timeSlot: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.agenda: {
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
        // Taking and clearing the flags under the lock means that a notice arriving during the
        // writes below sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.agenda.AgendaItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeSlot = null;
        java.lang.String viewModelAgenda = null;

        // Example: a timeSlot notice gives 0x2; 0x2 & 0xb is non-zero and 0x2 & 0xd is zero, so
        // only getTimeSlot() is called and only the time-slot view is set.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    if ((dirtyFlags & 0xbL) != 0) {
                        viewModelTimeSlot = viewModel.getTimeSlot();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        viewModelAgenda = viewModel.getAgenda();
                    }
                }
        }
        // When the model is null the value stays null, so a set bit still clears the view's text
        // to what the adapter makes of null.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeSlot, viewModelTimeSlot);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.agenda, viewModelAgenda);
        }
    }

    public static ItemAgendaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAgendaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_agenda, root, attachToRoot, bindingComponent);
    }
    public static ItemAgendaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAgendaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is not attached, then checks the tag through
        // bind.
        return bind(inflater.inflate(R.layout.item_agenda, null, false), bindingComponent);
    }
    public static ItemAgendaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAgendaBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws RuntimeException instead
        // of building a binding over the wrong views.
        if (!"layout/item_agenda_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAgendaBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getTimeSlot()
        flag 2 (0x4L): viewModel.getAgenda()
        flag 3 (0x8L): null
    flag mapping end*/
}
