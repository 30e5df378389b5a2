/*
 * Binds one dashboard option row to a DashboardDataItemViewModel, showing the title and image
 * resource of the DashboardDataModel that the view model returns. setViewModel and whole-object
 * notifications set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings refreshes
 * the icon and the title together whenever either bit is set. Unlike the other two row bindings,
 * the icon view is private. The static inflate and bind methods create instances after checking
 * the root's layout tag.
 */
package com.dornelix.seqhack.databinding;

import com.dornelix.seqhack.BR;
import android.view.View;

import io.leftshift.mvvmlib.viewmodel.ViewModelBindings;

public class LayoutItemDashboardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout layoutDashboardOption;
    /**
     * Private, unlike the other two views, so callers cannot reach the icon as a field of the
     * binding.
     */
    private final android.widget.ImageView icon;
    public final android.widget.TextView tvTitle;
    // variables
    private com.dornelix.seqhack.dashboard.DashboardDataItemViewModel mViewModel;

    /**
     * Starts with all bits set, so bindings are pending before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutItemDashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One watched object, the view model, at local id 0.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the row, 1 the icon and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutDashboardOption = (android.widget.LinearLayout) bindings[0];
        this.layoutDashboardOption.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes the title and icon even if no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the single mask 0x3, so both views refresh.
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
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case BR.viewModel :
                    setViewModel( (com.dornelix.seqhack.dashboard.DashboardDataItemViewModel) variable);
                    variableSet = true;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(com.dornelix.seqhack.dashboard.DashboardDataItemViewModel ViewModel) {
        // Moves the change listener from any previous view model to this one under local id 0, so
        // its whole-object notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also meets the 0x3 mask, so a new view model redraws the icon and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.dornelix.seqhack.dashboard.DashboardDataItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; every other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornelix.seqhack.dashboard.DashboardDataItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornelix.seqhack.dashboard.DashboardDataItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) is tracked. A notification for a
            // single property returns false and causes no rebind.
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
        // The flags are snapshotted and zeroed under the lock, so a change during the update sets
        // new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dashboardDataModelGetTitle = null;
        com.dornelix.seqhack.model.DashboardDataModel viewModelGetDashboardDataModel = null;
        com.dornelix.seqhack.dashboard.DashboardDataItemViewModel viewModel = mViewModel;
        int dashboardDataModelGetImageResource = 0;

        // The reads are chained: the data model comes from the view model, and its title and image
        // resource are read only if the model is non-null. A null at either step leaves the title
        // null and the resource 0, and these defaults are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dashboardDataModel
                    viewModelGetDashboardDataModel = viewModel.getDashboardDataModel();
                }


                if (viewModelGetDashboardDataModel != null) {
                    // read viewModel.dashboardDataModel.title
                    dashboardDataModelGetTitle = viewModelGetDashboardDataModel.getTitle();
                    // read viewModel.dashboardDataModel.imageResource
                    dashboardDataModelGetImageResource = viewModelGetDashboardDataModel.getImageResource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and title are always written together, because this binding has no per-view
            // bit.
            ViewModelBindings.setImageResource(this.icon, dashboardDataModelGetImageResource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dashboardDataModelGetTitle);
        }
    }
    public static LayoutItemDashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemDashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutItemDashboardBinding>inflate(inflater, com.dornelix.seqhack.R.layout.layout_item_dashboard, root, attachToRoot, bindingComponent);
    }
    public static LayoutItemDashboardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view to bind, which checks the layout tag.
     */
    public static LayoutItemDashboardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dornelix.seqhack.R.layout.layout_item_dashboard, null, false), bindingComponent);
    }
    public static LayoutItemDashboardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemDashboardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's marker, including a null tag, throws instead
        // of binding.
        if (!"layout/layout_item_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemDashboardBinding(bindingComponent, view);
    }
}
