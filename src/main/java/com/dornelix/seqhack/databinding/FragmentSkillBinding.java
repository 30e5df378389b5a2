/*
 * Binds the fragment_skill layout to a SkillViewModel and passes that model to the RecyclerView.
 * Views are mapped into fields once at construction, after bind verifies the root tag.
 * setViewModel and a whole-object change on the model set bit 0x1, while invalidateAll sets 0x2;
 * each path requests a rebind. executeBindings takes and clears the bits under the instance lock
 * and calls ViewModelBindings.setRecyclerViewViewModel when either bit was set.
 */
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

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.registration.SkillViewModel;

import io.leftshift.mvvmlib.viewmodel.ViewModelBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentSkillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only progressBar is mapped by id, into slot 2; the root and recyclerView take slots 0 and 1
     * through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the model was set or changed, and bit 0x2 means everything must be rebound;
     * all access happens under the instance lock.
     */
    private long mDirtyFlags;
    private SkillViewModel mViewModel;
    private final RelativeLayout rootView;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentSkillBinding.sViewsWithIds.put(R.id.progressBar, 2);
    }

    public FragmentSkillBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 is the count of observed local fields; setViewModel registers the model in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 3 slots: 0 root, 1 recyclerView, 2 progressBar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentSkillBinding.sIncludes, FragmentSkillBinding.sViewsWithIds);
        this.rootView = (RelativeLayout)bindings[0];
        // Clears the tags that mapBindings used to locate the root and, below, the recyclerView.
        this.rootView.setTag(null);
        this.progressBar = (MaterialProgressBar)bindings[2];
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view for later lookup by DataBindingUtil.
        this.setRootTag(root);
        // Replaces the all-bits marker with 0x2 and schedules the first pass, which binds the
        // RecyclerView even with a null model.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; this is harmless because 0x2 alone passes the 0x3 test
            // in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any set bit until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only BR.viewModel is accepted; a value that is not a SkillViewModel throws
        // ClassCastException at the cast.
        boolean variableSet = false;
        switch (variableId) {
            case BR.viewModel: {
                this.setViewModel((SkillViewModel)variable);
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(final SkillViewModel viewModel) {
        // Moves the observer in local slot 0 to the new model so that its changes reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending 0x2 intact.
            this.mDirtyFlags |= 0x1L;
        }
        // BR.viewModel is the id that setVariable sends to this setter.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SkillViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only one registered, by setViewModel.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((SkillViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final SkillViewModel skillViewModel, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case BR._all: {
                synchronized (this) {
                    // Only BR._all marks the model dirty. Other field ids return false, so no
                    // rebind is scheduled.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one lock so that a change that lands mid-bind
            // sets a new bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Is null until setViewModel has been called with a model.
        final SkillViewModel viewModel = this.mViewModel;
        // Example: flags 0x3 after invalidateAll followed by setViewModel give 0x3 & 0x3 = 3, so a
        // single call pushes the model; flags of 0 would skip it.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModel);
        }
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates fragment_skill and creates this binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_skill, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates unattached with no parent, then checks the tag in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_skill, null, false), dataBindingComponent);
    }

    public static FragmentSkillBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The fragment_skill root carries this tag; a view with any other tag, including null,
        // causes the throw.
        if (!"layout/fragment_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSkillBinding(dataBindingComponent, view);
    }
}
