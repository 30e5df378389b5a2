/*
 * Wires the click handler for an AddMemberViewHolder. bind creates an InnerUnbinder, which finds
 * the required list_item view in the given source and attaches a debounced listener that calls
 * onClickMemberItem. unbind detaches that listener and drops both references, and it can succeed
 * only once per binder.
 */
package com.dornelix.seqhack.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

/**
 * Links R.id.list_item in an AddMemberViewHolder to its onClickMemberItem handler.
 */
public class AddMemberAdapter$AddMemberViewHolder$$ViewBinder<T extends com.dornelix.seqhack.team.AddMemberAdapter.AddMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new com.dornelix.seqhack.team.AddMemberAdapter$AddMemberViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dornelix.seqhack.team.AddMemberAdapter.AddMemberViewHolder> implements Unbinder {
    protected T target;

    private View listItemView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The third argument names the bound method and is used in the error raised when the view is
      // missing.
      view = finder.findRequiredView(source, R.id.list_item, "method 'onClickMemberItem'");
      listItemView = view;
      // A debouncing listener ignores a repeat click until it is re-enabled on the main thread, so
      // a fast double tap calls onClickMemberItem once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickMemberItem();
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // cleared view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The listener is removed before the references are cleared, so no later click reaches the
      // released holder.
      listItemView.setOnClickListener(null);
      listItemView = null;
      target = null;
    }
  }
}
