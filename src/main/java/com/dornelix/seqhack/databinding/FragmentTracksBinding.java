/*
 * Binds the fragment_tracks layout, a RelativeLayout holding one RecyclerView, to a
 * TracksFragmentViewModel with the Android data binding library. No view is looked up by id; both
 * are located through their binding tags. setViewModel and whole-object change events set the
 * viewModel bit in mDirtyFlags, and the rebind that follows hands the model to the RecyclerView
 * through ViewModelBindings.setRecyclerViewViewModel. Instances come from the static inflate and
 * bind methods, which require the root tag of this layout.
 */
package com.dornelix.seqhack.databinding;

import com.dornelix.seqhack.BR;
import android.view.View;

public class FragmentTracksBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is found by id.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @android.support.annotation.Nullable
    private com.dornelix.seqhack.tracks.TracksFragmentViewModel mViewModel;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentTracksBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots: the root at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // Clears the marker tag that mapBindings used, so the tag is free again.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ensures one bind runs even without a model, giving the RecyclerView null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own falls inside the 0x3 mask of executeBindings.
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
            // BR.viewModel is the view model id; anything else is reported as not set.
            case BR.viewModel :
                // Null is accepted; a different type throws ClassCastException.
                setViewModel((com.dornelix.seqhack.tracks.TracksFragmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.dornelix.seqhack.tracks.TracksFragmentViewModel ViewModel) {
        // Local BR._all here must match the case in onFieldChange for change events to reach
        // this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is the viewModel bit, also inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass, so repeated calls before the next frame run executeBindings
        // once.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dornelix.seqhack.tracks.TracksFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the model registered by setViewModel; other ids return false.
                return onChangeViewModel((com.dornelix.seqhack.tracks.TracksFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.tracks.TracksFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all is a change of the whole object; no individual property is bound, so
            // other ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the library schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a bit set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.tracks.TracksFragmentViewModel viewModel = mViewModel;

        // 0x3 combines viewModel 0x1 and invalidate-all 0x2; a snapshot of 0x1 gives 0x1 & 0x3 = 1
        // and reruns the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel may be null here, which the adapter receives as is.
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModel);
        }
    }
    @android.support.annotation.NonNull
    public static FragmentTracksBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTracksBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTracksBinding>inflate(inflater, com.dornelix.seqhack.R.layout.fragment_tracks, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTracksBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTracksBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attachment; the caller adds the root to a container.
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.fragment_tracks, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTracksBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTracksBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the comparison and throws RuntimeException.
        if (!"layout/fragment_tracks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTracksBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
