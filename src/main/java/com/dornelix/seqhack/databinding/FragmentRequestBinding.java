/*
 * Binds the fragment_request layout to a PendingRequestViewModel and hands that model to the
 * RecyclerView. Construction starts from DataBindingUtil.inflate or from bind, which checks the
 * root tag first; the constructor then maps the views into fields. Setting the model, or a
 * whole-object change reported by it, sets bit 0x1 in mDirtyFlags, while invalidateAll sets bit
 * 0x2, and both paths call requestRebind. executeBindings later takes and clears the flags and
 * pushes the model if either bit was set. mDirtyFlags is read and written only under the instance
 * lock.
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
import com.dornelix.seqhack.requests.PendingRequestViewModel;
import com.dornelix.seqhack.widget.EmptyView;

import io.leftshift.mvvmlib.viewmodel.ViewModelBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentRequestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: progressBar goes to slot 2 and empty_view to
     * slot 3, while the root and recyclerView fill slots 0 and 1 through the tags that the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EmptyView emptyView;
    /**
     * Bit 0x1 means the view model was replaced or changed, and bit 0x2 means a full invalidation
     * was requested; zero means nothing is pending.
     */
    private long mDirtyFlags;
    private PendingRequestViewModel mViewModel;
    private final RelativeLayout rootView;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentRequestBinding.sViewsWithIds.put(R.id.progressBar, 2);
        FragmentRequestBinding.sViewsWithIds.put(R.id.empty_view, 3);
    }

    public FragmentRequestBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 is the count of observed local fields; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // All bits stay set only until invalidateAll at the end of the constructor narrows them to
        // 0x2.
        this.mDirtyFlags = -1L;
        // Walks the view tree to fill 4 slots: 0 root, 1 recyclerView, 2 progressBar, 3 empty
        // view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentRequestBinding.sIncludes, FragmentRequestBinding.sViewsWithIds);
        this.emptyView = (EmptyView)bindings[3];
        this.rootView = (RelativeLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootView.setTag(null);
        this.progressBar = (MaterialProgressBar)bindings[2];
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        this.setRootTag(root);
        // Schedules the first pass with bit 0x2, so the RecyclerView is bound even if no model is
        // ever set; in that case it receives null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 mask in executeBindings.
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
        // Returns true only for BR.viewModel; the cast throws ClassCastException when the value is
        // not a PendingRequestViewModel.
        boolean variableSet = false;
        switch (variableId) {
            case BR.viewModel: {
                this.setViewModel((PendingRequestViewModel)variable);
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(final PendingRequestViewModel viewModel) {
        // Observes the new model in local slot 0 in place of the previous one, so onFieldChange
        // hears of its changes.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs so that a pending 0x2 from invalidateAll survives.
            this.mDirtyFlags |= 0x1L;
        }
        // BR.viewModel is the id that setVariable routes to this setter.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public PendingRequestViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registration, and setViewModel makes it.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((PendingRequestViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final PendingRequestViewModel pendingRequestViewModel, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Only BR._all marks the model dirty. Any other field id returns false and
            // schedules no rebind.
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
        final long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a change that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read outside the lock; it is null if no model was ever set.
        final PendingRequestViewModel viewModel = this.mViewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the model is
        // pushed; after only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so it is also
        // pushed.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModel);
        }
    }

    public static FragmentRequestBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Falls back to the application-wide default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRequestBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates fragment_request and builds this binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_request, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentRequestBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRequestBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_request, null, false), dataBindingComponent);
    }

    public static FragmentRequestBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRequestBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The root of fragment_request carries this tag; a view from another layout, or one with a
        // null tag, fails the check and causes the throw.
        if (!"layout/fragment_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRequestBinding(dataBindingComponent, view);
    }
}
