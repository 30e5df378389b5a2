/*
 * Binds one profile row's icon and title from the item model held by a
 * TeamMemberDetailItemViewModel, and also exposes three action icons that take no values from the
 * model. Only two dirty bits exist: 0x1 for a new model or a whole-model notice, and 0x2 for a
 * full refresh. Every executeBindings pass with either bit set reads both the icon resource and
 * the title again. Notices that name a single property do not mark anything, so a new item model
 * must be reported as a whole-object change to reach the views. The static inflate and bind
 * methods all end in the constructor, which maps six views and marks everything for a first pass.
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
 * Binds the icon and title of TeamMemberDetailItemViewModel's item to one profile row; the item comes with a
 * whole-object change, so both are read again then.
 */
public class LayoutItemTeamMemberDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The call, message and link icons are found by their ids and given slots 3, 4 and 5, which is
     * why mapBindings is asked for six entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCall, 3);
        sViewsWithIds.put(R.id.ivSendMessage, 4);
        sViewsWithIds.put(R.id.ivLink, 5);
    }
    // views
    public final android.widget.ImageView icon;
    public final android.widget.ImageView ivCall;
    public final android.widget.ImageView ivLink;
    public final android.widget.ImageView ivSendMessage;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvTitle;
    // variables
    private com.dornelix.seqhack.team.TeamMemberDetailItemViewModel mViewModel;

    public LayoutItemTeamMemberDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 2 are the root RelativeLayout, the icon and the title, which are the views
        // with bound values and so have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        // The three action icons keep their tags, since they are only held for access and get
        // nothing from the model.
        this.ivCall = (android.widget.ImageView) bindings[3];
        this.ivLink = (android.widget.ImageView) bindings[5];
        this.ivSendMessage = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to the refresh bit 0x2 so the first pass writes the icon and the title,
        // with resource 0 and null text if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is within the 0x3 mask used for every check in executeBindings, so it alone forces
        // both views to be rewritten.
        synchronized(this) {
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
        // BR.viewModel is the only accepted id; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.dornelix.seqhack.team.TeamMemberDetailItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.team.TeamMemberDetailItemViewModel ViewModel) {
        // Observes the model under local field id 0, the id onFieldChange handles; bit 0x1 makes
        // the next pass read the item model again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.team.TeamMemberDetailItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.team.TeamMemberDetailItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.team.TeamMemberDetailItemViewModel ViewModel, int fieldId) {
        // Only BR._all is handled; a notice for any single property returns false and leaves the
        // flags unchanged.
        switch (fieldId) {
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
        // Reading and clearing the flags under one lock keeps any notice that arrives during the
        // writes below for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelix.seqhack.team.TeamMemberDetailItemViewModel viewModel = mViewModel;
        int viewModelIcon = 0;
        java.lang.String viewModelTvTitle = null;

        // Both bits lie inside 0x3, so any change re-reads everything; for example, setViewModel
        // leaves 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                // If either the model or its item model is null, the icon stays 0 and the title
                // stays null, and both are still written below.
                if (viewModel != null && viewModel.getTeamMemberDetailItemModel() != null) {
                    if ((dirtyFlags & 0x3L) != 0) {
                        viewModelIcon = viewModel.getTeamMemberDetailItemModel().getImageResource();
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                        viewModelTvTitle = viewModel.getTeamMemberDetailItemModel().getTitle();
                    }
                }
        }
        // The icon receives whatever resource id the item model gives, or 0 when there is none.
        if ((dirtyFlags & 0x3L) != 0) {
            io.leftshift.mvvmlib.viewmodel.ViewModelBindings.setImageResource(this.icon, viewModelIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTvTitle);
        }
    }

    public static LayoutItemTeamMemberDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemTeamMemberDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_team_member_detail, root, attachToRoot, bindingComponent);
    }
    public static LayoutItemTeamMemberDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemTeamMemberDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.layout_item_team_member_detail, null, false), bindingComponent);
    }
    public static LayoutItemTeamMemberDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemTeamMemberDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or is null, throws RuntimeException before any
        // views are mapped.
        if (!"layout/layout_item_team_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemTeamMemberDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
