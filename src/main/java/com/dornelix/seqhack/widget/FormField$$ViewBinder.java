/*
 * Binds the four child views of a FormField by resource id into its package-private view fields,
 * and clears them again later. bind hands the work to InnerUnbinder, whose constructor does the
 * lookups in source and whose unbind releases them. FormField reaches this binder through
 * ButterKnife.bind(this).
 */
package com.dornelix.seqhack.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class FormField$$ViewBinder<T extends FormField>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FormField> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type throws, and the quoted
      // field name is used in that error message.
      target.fieldLabel = finder.findRequiredViewAsType(source, R.id.form_label, "field 'fieldLabel'", TextView.class);
      target.fieldValue = finder.findRequiredViewAsType(source, R.id.form_value, "field 'fieldValue'", TextView.class);
      target.fieldImage = finder.findRequiredViewAsType(source, R.id.form_image, "field 'fieldImage'", ImageView.class);
      target.badge = finder.findRequiredViewAsType(source, R.id.form_image_overlay_text, "field 'badge'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, after the fields are already cleared, fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fieldLabel = null;
      target.fieldValue = null;
      target.fieldImage = null;
      target.badge = null;

      this.target = null;
    }
  }
}
