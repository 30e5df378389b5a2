package com.dornelix.seqhack.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.registration.SkillViewModel;

import io.leftshift.mvvmlib.viewmodel.ViewModelBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds fragment_skill to a SkillViewModel. The model drives only the recycler view; the progress
 * bar is exposed as a field.
 */
public class FragmentSkillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private SkillViewModel mViewModel;
    private final RelativeLayout rootView;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is looked up by id. The root (slot 0) and the recycler view (slot
        // 1) are found through their view tags.
        FragmentSkillBinding.sViewsWithIds.put(R.id.progressBar, 2);
    }

    public FragmentSkillBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // All bits are set so nothing reads as clean before invalidateAll narrows the flags to
        // 0x2.
        this.mDirtyFlags = -1L;
        // 3 is the bindings array length, and slot indices 0 to 2 are read below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentSkillBinding.sIncludes, FragmentSkillBinding.sViewsWithIds);
        this.rootView = (RelativeLayout)bindings[0];
        this.rootView.setTag((Object)null);
        this.progressBar = (MaterialProgressBar)bindings[2];
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass. With mask 0x3 in executeBindings, the recycler view is
            // bound even while the model is still null.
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
        boolean b = false;
        switch (variableId) {
            case 22: {
                this.setViewModel((SkillViewModel)variable);
                b = true;
                break;
            }
        }
        return b;
    }

    public void setViewModel(final SkillViewModel viewModel) {
        // Local id 0 must agree with case 0 in onFieldChange for model change events to reach
        // onChangeViewModel.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 22 is the id that setVariable sends to this setter.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    public SkillViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((SkillViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final SkillViewModel skillViewModel, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks the model dirty. Other field ids return false, so no
                    // rebind is scheduled.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copy and reset under the lock, then bind outside it. A change arriving mid-pass sets
            // new bits for a later pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SkillViewModel mViewModel = this.mViewModel;
        // Example: setting a model ORs in 1, and 1 & 3 = 1, so the recycler view is rebound with
        // the new model.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, mViewModel);
        }
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (FragmentSkillBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_skill, viewGroup, b, dataBindingComponent);
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // With no parent, the root's layout attributes from XML get no LayoutParams until the view
        // is attached.
        return bind(layoutInflater.inflate(R.layout.fragment_skill, null, false), dataBindingComponent);
    }

    public static FragmentSkillBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The constructor clears the root's tag, so binding the same view twice fails this check.
        if (!"layout/fragment_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSkillBinding(dataBindingComponent, view);
    }
}
