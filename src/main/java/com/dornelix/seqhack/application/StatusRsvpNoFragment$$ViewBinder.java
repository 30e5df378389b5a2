/*
 * Binds the change-RSVP button of a StatusRsvpNoFragment to its changeRsvp method, and undoes that
 * wiring on unbind. bind builds an InnerUnbinder, and its constructor looks up the view and
 * installs the listener. That same object is what the caller must later unbind, exactly once.
 */
package com.dornelix.seqhack.application;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class StatusRsvpNoFragment$$ViewBinder<T extends StatusRsvpNoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StatusRsvpNoFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from this exact view.
     */
    private View changeRsvpView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.change_rsvp, "method 'changeRsvp'");
      changeRsvpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeRsvp();
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      changeRsvpView.setOnClickListener(null);
      changeRsvpView = null;
      target = null;
    }
  }
}
