/*
 * Connects the change_rsvp view's clicks to StatusAcceptedFragment.changeRsvp through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that follow too closely. bind
 * returns an unbinder that keeps the view so it can later remove the listener and drop its
 * references.
 */
package com.dornelix.seqhack.application;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class StatusAcceptedFragment$$ViewBinder<T extends StatusAcceptedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StatusAcceptedFragment> implements Unbinder {
    protected T target;

    private View changeRsvpView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Throws if the layout has no change_rsvp view; the text names the target method in that
      // error.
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
      // A second unbind fails, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      changeRsvpView.setOnClickListener(null);
      changeRsvpView = null;

      target = null;
    }
  }
}
