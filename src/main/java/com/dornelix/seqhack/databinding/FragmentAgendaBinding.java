/*
 * Connects the agenda list layout to an AgendaFragmentViewModel. ViewModelBindings gives the view
 * model to the RecyclerView whenever it is set or reports a whole-object change. AgendaFragment
 * calls bind on its inflated root and then setViewModel, which registers the view model in slot 0.
 * Bits in mDirtyFlags, held under the object's lock, decide whether executeBindings passes the
 * view model on.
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
 * Binds the fragment_agenda layout to an AgendaFragmentViewModel, which feeds the list of one day.
 */
public class FragmentAgendaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views located only by id; both views carry binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.dornelix.seqhack.agenda.AgendaFragmentViewModel mViewModel;

    public FragmentAgendaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: the root at 0 and the RecyclerView at 1; their tags are cleared once they are
        // found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first pass, which gives the list the current view model, null until
        // setViewModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit, caught by the 0x3 mask in executeBindings.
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
                setViewModel((com.dornelix.seqhack.agenda.AgendaFragmentViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.agenda.AgendaFragmentViewModel ViewModel) {
        // Observes the new view model in slot 0 so its whole-object notices come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding, then schedules the rebind pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.agenda.AgendaFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.agenda.AgendaFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.agenda.AgendaFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice sets bit 0 and returns true; single-property changes
            // don't rebind, since no property is read.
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
            // Taken and cleared under the lock, so a change made during the pass waits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.agenda.AgendaFragmentViewModel viewModel = mViewModel;
        // Either bit passes the view model on, null or not. Example: the start value masked by 0x3
        // gives 0x3, so the first pass always runs.
        if ((dirtyFlags & 0x3L) != 0) {
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModel);
        }
    }

    public static FragmentAgendaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAgendaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds together, with the parent supplying layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_agenda, root, attachToRoot, bindingComponent);
    }
    public static FragmentAgendaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAgendaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout params are not applied.
        return bind(inflater.inflate(R.layout.fragment_agenda, null, false), bindingComponent);
    }
    public static FragmentAgendaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAgendaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, which keeps a view from another layout
        // from being bound.
        if (!"layout/fragment_agenda_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAgendaBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
