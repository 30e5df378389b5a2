/*
 * Finds the view with id place inside a PlaceViewHolder's item view and routes its clicks to the
 * holder's onClickPlaceItem; unbind reverses this exactly once.
 */
package com.dornelix.seqhack.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class PlaceAdapter$PlaceViewHolder$$ViewBinder<T extends PlaceAdapter.PlaceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlaceAdapter.PlaceViewHolder> implements Unbinder {
    protected T target;

    private View place;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Fails if the view is missing, and the text names the bound method in that error.
      View view = finder.findRequiredView(source, R.id.place, "method 'onClickPlaceItem'");
      place = view;
      // The debouncing listener drops repeated taps that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickPlaceItem();
        }
      });
    }

    @Override
    public void unbind() {
      // A null target marks bindings that are already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      place.setOnClickListener(null);
      place = null;

      this.target = null;
    }
  }
}
