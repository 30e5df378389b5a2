/*
 * Binds the login fragment layout and exposes its eleven identified views as public fields for
 * direct use. No layout expression depends on data, so each binding pass only clears mDirtyFlags.
 * A LoginViewModel is accepted by name only: setVariable reports success for BR.viewModel without
 * storing it, setViewModel keeps nothing, and getViewModel always returns null. Instances come
 * from the static inflate or bind methods, which require the layout tag on the root view.
 */
package com.dornelix.seqhack.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.BR;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.login.LoginViewModel;

public class FragmentLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the mapBindings array. Index 0, the ScrollView root, is
     * not listed and is located separately, so indices run from 1 to 11 without gaps.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_logo, 1);
        sViewsWithIds.put(R.id.login_info, 2);
        sViewsWithIds.put(R.id.login_emailview, 3);
        sViewsWithIds.put(R.id.login_email, 4);
        sViewsWithIds.put(R.id.login_verify, 5);
        sViewsWithIds.put(R.id.login_otpview, 6);
        sViewsWithIds.put(R.id.login_otp, 7);
        sViewsWithIds.put(R.id.login_otp_help_text, 8);
        sViewsWithIds.put(R.id.login_continue, 9);
        sViewsWithIds.put(R.id.login_send_again, 10);
        sViewsWithIds.put(R.id.login_user_agreement, 11);
    }
    // views
    public final android.widget.Button loginContinue;
    public final android.widget.EditText loginEmail;
    public final android.widget.LinearLayout loginEmailview;
    public final android.widget.TextView loginInfo;
    public final android.widget.ImageView loginLogo;
    public final android.widget.EditText loginOtp;
    public final android.widget.TextView loginOtpHelpText;
    public final android.widget.LinearLayout loginOtpview;
    public final android.widget.Button loginSendAgain;
    public final android.widget.LinearLayout loginUserAgreement;
    public final android.widget.Button loginVerify;
    private final android.widget.ScrollView mboundView0;

    public FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observation slot, index 0, which is the id onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Twelve slots hold the root plus the eleven ids above, and each is cast to the widget
        // type its field declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.loginContinue = (android.widget.Button) bindings[9];
        this.loginEmail = (android.widget.EditText) bindings[4];
        this.loginEmailview = (android.widget.LinearLayout) bindings[3];
        this.loginInfo = (android.widget.TextView) bindings[2];
        this.loginLogo = (android.widget.ImageView) bindings[1];
        this.loginOtp = (android.widget.EditText) bindings[7];
        this.loginOtpHelpText = (android.widget.TextView) bindings[8];
        this.loginOtpview = (android.widget.LinearLayout) bindings[6];
        this.loginSendAgain = (android.widget.Button) bindings[10];
        this.loginUserAgreement = (android.widget.LinearLayout) bindings[11];
        this.loginVerify = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending flag, so hasPendingBindings is true until the first executeBindings
        // runs, though that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; with no bound expressions, the value only matters to
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones value; only
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A caller passing BR.viewModel gets true even though the value is discarded, and any
        // other id gets false.
        boolean variableSet = true;
            switch (variableId) {
            case BR.viewModel : // viewModel, not used by this layout
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The body is empty, so the argument is not kept, not observed and does not mark the binding
     * dirty.
     */
    public void setViewModel(LoginViewModel viewModel) {
    }
    /**
     * Returns null whatever was passed to setViewModel.
     */
    public LoginViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the single slot reserved in the constructor, and the cast assumes
        // whatever sits there is a LoginViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0 and reports a change; any other field id returns false.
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
        // Reading and clearing the flags under the lock is the entire pass, and no view is
        // updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates R.layout.fragment_login and returns its binding,
        // attaching the view only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, throws before any binding is created, and the
        // message shows the tag that was found.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
