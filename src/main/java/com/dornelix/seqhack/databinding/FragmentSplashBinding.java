/*
 * Exposes the login and skip Buttons of the fragment_splash layout as fields and binds no data to
 * them. bind checks the root tag, the constructor maps the views, and invalidateAll schedules a
 * pass in which executeBindings only clears mDirtyFlags. setViewModel stores nothing and
 * getViewModel returns null, so callers use the views directly.
 */
package com.dornelix.seqhack.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.login.SplashViewModel;

public class FragmentSplashBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps login_login to slot 1 and login_skip to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button loginLogin;
    public final Button loginSkip;
    /**
     * Zero means nothing is pending; invalidateAll and onChangeViewModel set bits, and
     * executeBindings clears them.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootView;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentSplashBinding.sViewsWithIds.put(R.id.login_login, 1);
        FragmentSplashBinding.sViewsWithIds.put(R.id.login_skip, 2);
    }

    public FragmentSplashBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // Stays all ones only until invalidateAll at the end of the constructor sets 0x2.
        this.mDirtyFlags = -1L;
        // Fills 3 slots: 0 root, 1 loginLogin, 2 loginSkip.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentSplashBinding.sIncludes, FragmentSplashBinding.sViewsWithIds);
        this.loginLogin = (Button)bindings[1];
        this.loginSkip = (Button)bindings[2];
        this.rootView = (RelativeLayout)bindings[0];
        // Clears the root tag that mapBindings used to find it.
        this.rootView.setTag(null);
        // Records this binding on the root so DataBindingUtil can return it for the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Queues a pass that only resets the flags to zero.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        // BR.viewModel is reported as handled, but the value is not kept. Any other id returns false.
        switch (variableId) {
            case BR.viewModel: {
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Keeps no reference and registers no observer; setVariable does not call it.
     */
    public void setViewModel(final SplashViewModel splashViewModel) {
    }

    public SplashViewModel getViewModel() {
        // Returns null because no model is stored.
        return null;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeViewModel = false;
        switch (localFieldId) {
            // Case 0 lacks a break and falls into default, which returns its result; other slots
            // give false.
            case 0: {
                onChangeViewModel = this.onChangeViewModel((SplashViewModel)object, fieldId);
            }
            default: {
                return onChangeViewModel;
            }
        }
    }

    private boolean onChangeViewModel(final SplashViewModel splashViewModel, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Only BR._all sets the dirty bit and reports true.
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
        synchronized (this) {
            // Only resets the flags; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentSplashBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplashBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates fragment_splash and builds this binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_splash, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentSplashBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplashBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attachment, then runs the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_splash, null, false), dataBindingComponent);
    }

    public static FragmentSplashBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplashBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only the fragment_splash root carries this tag; a null tag or one from another layout
        // fails the check and causes the throw.
        if (!"layout/fragment_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSplashBinding(dataBindingComponent, view);
    }
}
