/*
 * Binds the registration fragment layout and exposes its fourteen identified views as public
 * fields for the fragment to use directly: a field container, eleven FormField widgets and two
 * buttons. No layout expression reads data, so executeBindings only clears mDirtyFlags. A
 * RegistrationViewModel is accepted by name only: setVariable reports success for BR.viewModel
 * without storing it, setViewModel keeps nothing, and getViewModel always returns null. Instances
 * come from the static inflate or bind methods, which check the root's layout tag before
 * constructing the binding.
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
import com.dornelix.seqhack.registration.RegistrationViewModel;

public class FragmentRegistrationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0, the RelativeLayout root, is
     * not listed, so the slots run from 1 to 14 without gaps.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.field_container, 1);
        sViewsWithIds.put(R.id.form_name, 2);
        sViewsWithIds.put(R.id.form_gender, 3);
        sViewsWithIds.put(R.id.form_email, 4);
        sViewsWithIds.put(R.id.form_mobile_number, 5);
        sViewsWithIds.put(R.id.form_city, 6);
        sViewsWithIds.put(R.id.form_employer, 7);
        sViewsWithIds.put(R.id.form_profile, 8);
        sViewsWithIds.put(R.id.form_linkedin, 9);
        sViewsWithIds.put(R.id.form_experience, 10);
        sViewsWithIds.put(R.id.form_skill, 11);
        sViewsWithIds.put(R.id.form_tshirt, 12);
        sViewsWithIds.put(R.id.registration_continue, 13);
        sViewsWithIds.put(R.id.buttonEditProfileSave, 14);
    }
    // views
    public final android.widget.Button buttonEditProfileSave;
    public final android.widget.LinearLayout fieldContainer;
    public final com.dornelix.seqhack.widget.FormField formCity;
    public final com.dornelix.seqhack.widget.FormField formEmail;
    public final com.dornelix.seqhack.widget.FormField formEmployer;
    public final com.dornelix.seqhack.widget.FormField formExperience;
    public final com.dornelix.seqhack.widget.FormField formGender;
    public final com.dornelix.seqhack.widget.FormField formLinkedin;
    public final com.dornelix.seqhack.widget.FormField formMobileNumber;
    public final com.dornelix.seqhack.widget.FormField formName;
    public final com.dornelix.seqhack.widget.FormField formProfile;
    public final com.dornelix.seqhack.widget.FormField formSkill;
    public final com.dornelix.seqhack.widget.FormField formTshirt;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button registrationContinue;

    public FragmentRegistrationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observation slot, index 0, which is the id onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Fifteen slots hold the root plus the fourteen ids above; each cast must match the widget
        // type in the layout or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonEditProfileSave = (android.widget.Button) bindings[14];
        this.fieldContainer = (android.widget.LinearLayout) bindings[1];
        this.formCity = (com.dornelix.seqhack.widget.FormField) bindings[6];
        this.formEmail = (com.dornelix.seqhack.widget.FormField) bindings[4];
        this.formEmployer = (com.dornelix.seqhack.widget.FormField) bindings[7];
        this.formExperience = (com.dornelix.seqhack.widget.FormField) bindings[10];
        this.formGender = (com.dornelix.seqhack.widget.FormField) bindings[3];
        this.formLinkedin = (com.dornelix.seqhack.widget.FormField) bindings[9];
        this.formMobileNumber = (com.dornelix.seqhack.widget.FormField) bindings[5];
        this.formName = (com.dornelix.seqhack.widget.FormField) bindings[2];
        this.formProfile = (com.dornelix.seqhack.widget.FormField) bindings[8];
        this.formSkill = (com.dornelix.seqhack.widget.FormField) bindings[11];
        this.formTshirt = (com.dornelix.seqhack.widget.FormField) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the other fourteen views were found by id.
        this.mboundView0.setTag(null);
        this.registrationContinue = (android.widget.Button) bindings[13];
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings, which updates no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits; because no expression depends on them, this only
                // affects hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass runs, and true again after invalidateAll or a
            // BR._all notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.viewModel returns true even though the value is dropped, and every other id returns
        // false.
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
     * The body is empty, so the argument is not kept, not observed and not flagged dirty.
     */
    public void setViewModel(RegistrationViewModel viewModel) {
    }
    /**
     * Always returns null, whatever was passed to setViewModel.
     */
    public RegistrationViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes the object registered in slot 0 is a RegistrationViewModel.
                return onChangeViewModel((RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RegistrationViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification sets bit 0 and reports a change; any other field id
            // returns false.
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
        // Clearing under the lock is the whole pass, and it leaves hasPendingBindings false
        // afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates R.layout.fragment_registration and attaches the
        // view only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_registration, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses no parent, then bind performs the tag check.
        return bind(inflater.inflate(R.layout.fragment_registration, null, false), bindingComponent);
    }
    public static FragmentRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, throws with the found tag in the
        // message.
        if (!"layout/fragment_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegistrationBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
