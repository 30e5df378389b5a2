/*
 * Looks up each view the registration form needs inside a source view, stores it in the matching
 * field of a RegistrationFragment, and attaches click handlers to the T-shirt, gender and two
 * button views. All of this happens in the InnerUnbinder constructor, which bind invokes. The
 * unbinder keeps its own references to the four clickable views, so unbind can still detach their
 * listeners after the fragment's fields have been nulled. A second unbind throws instead of
 * repeating the work.
 */
package com.dornelix.seqhack.registration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.widget.FormField;

public class RegistrationFragment$$ViewBinder<T extends RegistrationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the constructor, so the returned object both performs the binding and
    // later reverses it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegistrationFragment> implements Unbinder {
    /**
     * Set once in the constructor and cleared at the end of unbind; a null value here is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * These four are kept apart from the target's fields so their listeners can still be removed
     * after those fields are nulled.
     */
    private View formTshirtView;

    private View formGenderView;

    private View registrationContinueView;

    private View buttonEditProfileSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails at once if the id is absent or the view is not a FormField; the
      // quoted text names the field in that failure.
      target.fieldName = finder.findRequiredViewAsType(source, R.id.form_name, "field 'fieldName'", FormField.class);
      target.fieldEmail = finder.findRequiredViewAsType(source, R.id.form_email, "field 'fieldEmail'", FormField.class);
      target.fieldMobile = finder.findRequiredViewAsType(source, R.id.form_mobile_number, "field 'fieldMobile'", FormField.class);
      target.fieldCity = finder.findRequiredViewAsType(source, R.id.form_city, "field 'fieldCity'", FormField.class);
      target.fieldEmployer = finder.findRequiredViewAsType(source, R.id.form_employer, "field 'fieldEmployer'", FormField.class);
      target.fieldProfile = finder.findRequiredViewAsType(source, R.id.form_profile, "field 'fieldProfile'", FormField.class);
      target.fieldLinkedIn = finder.findRequiredViewAsType(source, R.id.form_linkedin, "field 'fieldLinkedIn'", FormField.class);
      target.fieldExperience = finder.findRequiredViewAsType(source, R.id.form_experience, "field 'fieldExperience'", FormField.class);
      target.fieldSkill = finder.findRequiredViewAsType(source, R.id.form_skill, "field 'fieldSkill'", FormField.class);
      // A view that carries both a field and a click handler is fetched once as a plain View, cast
      // for the field, and kept uncast for unbind.
      View view = finder.findRequiredView(source, R.id.form_tshirt, "field 'fieldTshirt' and method 'onTshirtClick'");
      target.fieldTshirt = finder.castView(view, R.id.form_tshirt, "field 'fieldTshirt'");
      formTshirtView = view;
      // The debouncing listener drops clicks that follow too quickly on an earlier one, so a fast
      // double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTshirtClick();
        }
      });
      view = finder.findRequiredView(source, R.id.form_gender, "field 'fieldGender' and method 'onGenderClick'");
      target.fieldGender = finder.castView(view, R.id.form_gender, "field 'fieldGender'");
      formGenderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGenderClick();
        }
      });
      // Both buttons route to onContinue with the clicked view, which the fragment uses to tell
      // registering apart from saving.
      view = finder.findRequiredView(source, R.id.registration_continue, "field 'buttonRegistration' and method 'onContinue'");
      target.buttonRegistration = finder.castView(view, R.id.registration_continue, "field 'buttonRegistration'");
      registrationContinueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContinue(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.buttonEditProfileSave, "field 'buttonEditProfileSave' and method 'onContinue'");
      target.buttonEditProfileSave = finder.castView(view, R.id.buttonEditProfileSave, "field 'buttonEditProfileSave'");
      buttonEditProfileSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContinue(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because the first unbind nulls target, any later call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field stops the fragment from holding views after its layout is gone.
      target.fieldName = null;
      target.fieldEmail = null;
      target.fieldMobile = null;
      target.fieldCity = null;
      target.fieldEmployer = null;
      target.fieldProfile = null;
      target.fieldLinkedIn = null;
      target.fieldExperience = null;
      target.fieldSkill = null;
      target.fieldTshirt = null;
      target.fieldGender = null;
      target.buttonRegistration = null;
      target.buttonEditProfileSave = null;

      // Removing the listeners also drops the anonymous handlers, each of which captured the
      // target.
      formTshirtView.setOnClickListener(null);
      formTshirtView = null;
      formGenderView.setOnClickListener(null);
      formGenderView = null;
      registrationContinueView.setOnClickListener(null);
      registrationContinueView = null;
      buttonEditProfileSaveView.setOnClickListener(null);
      buttonEditProfileSaveView = null;

      this.target = null;
    }
  }
}
