/*
 * Binds the fragment_tracks_detail layout, a ScrollView with an image, a name, a description and a
 * separator, to a TrackDetailFragmentViewModel through the Android data binding library. It tracks
 * three properties separately: each has its own bit in mDirtyFlags next to the whole-model bit 0x1
 * and the invalidate-all bit 0x10. onChangeViewModel turns property change events into those bits.
 * executeBindings rereads only the getters whose masks match and pushes the values into
 * trackImage, trackName and trackDetail. Static inflate and bind methods create the binding after
 * checking the root tag.
 */
package com.dornelix.seqhack.databinding;

import android.view.View;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;

public class FragmentTracksDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, at slot 4; slots 0 to 3 are bound views located
        // through binding tags.
        sViewsWithIds.put(R.id.trackSeparator, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView trackDetail;
    @android.support.annotation.NonNull
    public final android.widget.ImageView trackImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView trackName;
    @android.support.annotation.NonNull
    public final android.view.View trackSeparator;
    // variables
    @android.support.annotation.Nullable
    private com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel mViewModel;

    /**
     * Every bit starts set, so a pending bind is reported until invalidateAll sets 0x10 and the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public FragmentTracksDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.trackDetail = (android.widget.TextView) bindings[3];
        this.trackDetail.setTag(null);
        this.trackImage = (android.widget.ImageView) bindings[1];
        this.trackImage.setTag(null);
        this.trackName = (android.widget.TextView) bindings[2];
        this.trackName.setTag(null);
        // The separator had no binding tag, so there is nothing to clear.
        this.trackSeparator = (android.view.View) bindings[4];
        setRootTag(root);
        // Forces a first pass with 0x10, which is in every mask below, so all three views are set,
        // to null values if no model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes all four masks in executeBindings.
                mDirtyFlags = 0x10L;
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
                // Null passes the cast; another type throws ClassCastException.
                setViewModel((com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel ViewModel) {
        // Local BR._all must match onFieldChange. Replacing the view model sets 0x1, which
        // every mask below includes, so all three views rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x1 is in every mask, so a whole-model change rereads and rewrites all
                        // three views.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // viewModel.trackDescription
            case BR.trackDescription: {
                synchronized(this) {
                        // 0x8 only appears in the 0x19 mask, so a description change touches
                        // trackDetail alone.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // viewModel.trackImage
            case BR.trackImage: {
                synchronized(this) {
                        // 0x2 only appears in the 0x13 mask, so only the image is reloaded.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // viewModel.trackName
            case BR.trackName: {
                synchronized(this) {
                        // 0x4 only appears in 0x15: for a snapshot of 0x4, 0x4 & 0x15 = 0x4 while
                        // 0x4 & 0x13 and 0x4 & 0x19 are 0, so only trackName is rewritten.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Changes to any other property return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero under one lock; bits set while the pass runs stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null unless the model is present and its bit is set, so a null model clears
        // the texts and sends a null URL.
        java.lang.String viewModelTrackDescription = null;
        java.lang.String viewModelTrackImage = null;
        // Field read once, so every getter below uses the same model.
        com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelTrackName = null;

        // 0x1f is the union of all five bits; a zero snapshot skips every getter.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = invalidate-all 0x10, trackImage 0x2 and viewModel 0x1.
            if (((dirtyFlags & 0x13L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.trackImage
                        viewModelTrackImage = viewModel.getTrackImage();
                    }
            }
            // 0x19 = invalidate-all 0x10, trackDescription 0x8 and viewModel 0x1.
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.trackDescription
                        viewModelTrackDescription = viewModel.getTrackDescription();
                    }
            }
            // 0x15 = invalidate-all 0x10, trackName 0x4 and viewModel 0x1.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.trackName
                        viewModelTrackName = viewModel.getTrackName();
                    }
            }
        }
        // The same masks gate the setters, so a view is written only when its value was read in
        // this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackDetail, viewModelTrackDescription);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The same placeholder drawable is passed for both trailing drawable arguments.
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setImageUrl(this.trackImage, viewModelTrackImage, getDrawableFromResource(this.trackImage, R.drawable.image_placeholder), getDrawableFromResource(this.trackImage, R.drawable.image_placeholder));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackName, viewModelTrackName);
        }
    }
    @android.support.annotation.NonNull
    public static FragmentTracksDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTracksDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTracksDetailBinding>inflate(inflater, com.dornelix.seqhack.R.layout.fragment_tracks_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTracksDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTracksDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.fragment_tracks_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTracksDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTracksDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tracks_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTracksDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.trackImage
        flag 2 (0x4L): viewModel.trackName
        flag 3 (0x8L): viewModel.trackDescription
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
