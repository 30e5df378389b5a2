/*
 * Binds the place fragment layout, a LinearLayout root holding a RecyclerView, to a PlaceViewModel
 * that it hands to the RecyclerView through ViewModelBindings. setViewModel and a BR._all
 * notification from the observed view model set bit 0 of mDirtyFlags, and invalidateAll sets bit
 * 1. executeBindings takes and clears the bits under the lock and pushes the view model when
 * either bit is set. Instances come from the static inflate or bind methods, which check the
 * root's layout tag.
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
import com.dornelix.seqhack.registration.PlaceViewModel;

public class FragmentPlaceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because neither bound view is looked up by id; mapBindings locates both without an
        // id table.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private PlaceViewModel mViewModel;

    public FragmentPlaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root and 1 is the RecyclerView, and both have their tags cleared
        // below once mapping is done.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks the binding invalid so the first pass hands the view model to the RecyclerView,
        // passing null if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which drops a pending 0x1, but no update is lost because
                // executeBindings tests both bits through its 0x3 mask.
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
                setViewModel((com.dornelix.seqhack.registration.PlaceViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlaceViewModel viewModel) {
        // Registers the view model in observation slot 0 in place of any earlier one, so its
        // notifications come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.viewModel is the same id handled in setVariable, so observers of this binding learn that
        // viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass, and the 0x1 bit set above is what makes executeBindings push the new
        // view model.
        super.requestRebind();
    }
    public PlaceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PlaceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object notification marks bit 0, while a notification for a single property
            // id returns false and causes no rebind.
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
        // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceViewModel viewModel = mViewModel;
        // For example, flags of 0x1 after setViewModel give 0x1 & 0x3 = 1, so the RecyclerView
        // receives the view model; flags of 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(recyclerView, viewModel);
        }
    }

    public static FragmentPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_place, root, attachToRoot, bindingComponent);
    }
    public static FragmentPlaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlaceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_place, null, false), bindingComponent);
    }
    public static FragmentPlaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one on this layout's compiled root, including a
        // view with no tag.
        if (!"layout/fragment_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlaceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
