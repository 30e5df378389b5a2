/*
 * Keeps a single text view, which is the whole row, showing a PlaceItemViewModel's place. Setting
 * the model or a notice from it sets a bit in mDirtyFlags: 0x1 for the whole model, 0x2 place and
 * 0x4 a full refresh. Because there is only one value, executeBindings reads and writes it
 * whenever any bit is set. The static inflate and bind methods all end in the constructor, which
 * maps the view and marks it for a first pass.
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
 * Binds PlaceItemViewModel.place to the place text, which is the row itself.
 */
public class ItemPlaceBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no includes and no views kept only for their ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView place;
    // variables
    private com.dornelix.seqhack.registration.PlaceItemViewModel mViewModel;

    /**
     * Only one slot is mapped: the root view itself is the place text.
     */
    public ItemPlaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.place = (android.widget.TextView) bindings[0];
        this.place.setTag(null);
        setRootTag(root);
        // Leaves only the refresh bit 0x4 set, so the first pass writes the text even before a
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 falls inside the 0x7 mask used by executeBindings, so this bit alone forces the text
        // to be rewritten.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts only BR.viewModel and returns false for any other id; a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.registration.PlaceItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.registration.PlaceItemViewModel ViewModel) {
        // Observes the new model under local field id 0, the id onFieldChange handles; a null
        // model is accepted and the next pass sets the text from null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.registration.PlaceItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.registration.PlaceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.registration.PlaceItemViewModel ViewModel, int fieldId) {
        // BR._all marks the whole model and BR.place its own bit; both return true so a rebind
        // follows, and any other property id is ignored with false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.place: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a notice that arrives during
        // the write below is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.registration.PlaceItemViewModel viewModel = mViewModel;
        java.lang.String viewModelPlace = null;

        // 0x7 covers all three bits, so any change re-reads place; for example, a place notice
        // gives 0x2, and 0x2 & 0x7 is non-zero. The inner test repeats the outer one and is always
        // true here.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    if ((dirtyFlags & 0x7L) != 0) {
                        viewModelPlace = viewModel.getPlace();
                    }
                }
        }
        // If the model is null, viewModelPlace stays null and the text is still set from it.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.place, viewModelPlace);
        }
    }

    public static ItemPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_place, root, attachToRoot, bindingComponent);
    }
    public static ItemPlaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlaceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the tag via bind.
        return bind(inflater.inflate(R.layout.item_place, null, false), bindingComponent);
    }
    public static ItemPlaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other tag, or none, throws RuntimeException.
        if (!"layout/item_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlaceBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getPlace()
        flag 2 (0x4L): null
    flag mapping end*/
}
