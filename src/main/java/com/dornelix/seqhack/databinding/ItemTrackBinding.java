/*
 * Connects one track row layout to a TrackItemViewModel, so the row's name, description and image
 * follow the view model's values. Setting the view model, or a change notification from it, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views whose bits are set. The bits are 0x1 for a new or wholly changed view
 * model, 0x2 for the name, 0x4 for the description, 0x8 for the image and 0x10 for invalidateAll.
 * The static inflate and bind methods create an instance, either by inflating the layout or from
 * an existing view.
 */
package com.dornelix.seqhack.databinding;

import android.view.View;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;

import io.leftshift.mvvmlib.viewmodel.ViewModelBindings;

public class ItemTrackBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so there are no included layouts and no id table; every view is found through
     * its binding tag (compare the spacer in LayoutItemTeamBinding).
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The constructor fixes the order of these views in the bindings array: 0 is the row, 1 the
     * name, 2 the description and 3 the image.
     */
    public final android.widget.RelativeLayout listItem;
    public final android.widget.TextView trackDescription;
    public final android.widget.ImageView trackImage;
    public final android.widget.TextView trackName;
    // variables
    private com.dornelix.seqhack.tracks.TrackItemViewModel mViewModel;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x10; every read and write happens under the instance
     * lock.
     */
    private long mDirtyFlags = -1L;

    public ItemTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable objects this binding watches; only the view model is
        // watched, under local id 0 (see setViewModel and onFieldChange).
        super(bindingComponent, root, 1);
        // Walks the root's view tree into an array of 4 slots, one for each bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listItem = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared after mapping; each of the four views gets the same treatment once it
        // has been placed.
        this.listItem.setTag(null);
        this.trackDescription = (android.widget.TextView) bindings[2];
        this.trackDescription.setTag(null);
        this.trackImage = (android.widget.ImageView) bindings[3];
        this.trackImage.setTag(null);
        this.trackName = (android.widget.TextView) bindings[1];
        this.trackName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Makes the first executeBindings pass fill every view, even if no view model is ever set;
        // the views then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone is enough because every mask in
                // executeBindings includes it, so all three views refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass of executeBindings is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Unknown ids return false. A wrong object type for BR.viewModel fails the cast.
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case BR.viewModel :
                    setViewModel( (com.dornelix.seqhack.tracks.TrackItemViewModel) variable);
                    variableSet = true;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.tracks.TrackItemViewModel ViewModel) {
        // Moves the change listener from the previous view model, if any, to this one under local
        // id 0, so its notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all three view masks, so a new view model refreshes the name,
            // description and image together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.tracks.TrackItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, so any other id returns false; a true result marks a
        // change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.tracks.TrackItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.tracks.TrackItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed, so every bound value is read again.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each single-property notification sets only its own bit. For example, BR.trackImage
            // sets 0x8, which meets only the image mask 0x19, so the name and description are left
            // alone.
            case BR.trackName: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.trackDescription: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.trackImage: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Notifications for properties this row does not show leave the flags unchanged and cause
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a notification that arrives while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trackName = null;
        String trackDescription = null;
        com.dornelix.seqhack.tracks.TrackItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGetTrackImage = null;

        // 0x1f is the union of all five bits, and each inner mask is its view's own bit plus 0x1
        // and 0x10. Example: after a BR.trackDescription notification the flags are 0x4, so 0x4 &
        // 0x13 and 0x4 & 0x19 are 0 and only 0x4 & 0x15 is non-zero; only the description is read
        // and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    // With no view model, the values stay null and the matching views are still
                    // updated, with null.
                    if (viewModel != null) {
                        // read viewModel.trackName
                        trackName = viewModel.getTrackName();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackImage
                        viewModelGetTrackImage = viewModel.getTrackImage();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackDescription
                        trackDescription = viewModel.getTrackDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackDescription, trackDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The same placeholder drawable resource is passed as both drawable arguments.
            ViewModelBindings.setImageUrl(this.trackImage, viewModelGetTrackImage, getDrawableFromResource(this.trackImage, R.drawable.image_placeholder), getDrawableFromResource(this.trackImage, R.drawable.image_placeholder));
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackName, trackName);
        }
    }
    /**
     * The overloads that take a parent go through DataBindingUtil. The two without a parent
     * inflate with a null parent and then call bind, which checks the root tag.
     */
    public static ItemTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTrackBinding>inflate(inflater, com.dornelix.seqhack.R.layout.item_track, root, attachToRoot, bindingComponent);
    }
    public static ItemTrackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.item_track, null, false), bindingComponent);
    }
    public static ItemTrackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other view, including one
        // with no tag, throws.
        if (!"layout/item_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrackBinding(bindingComponent, view);
    }
}
