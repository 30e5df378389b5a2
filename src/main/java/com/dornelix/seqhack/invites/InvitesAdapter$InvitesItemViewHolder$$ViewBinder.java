/*
 * Connects the invite row's layoutInvite view to its view holder: binding finds the view, keeps
 * it, and installs a debounced click listener that calls onClickInvite, while unbind removes that
 * listener and drops both references.
 */
package com.dornelix.seqhack.invites;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class InvitesAdapter$InvitesItemViewHolder$$ViewBinder<T extends InvitesAdapter.InvitesItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvitesAdapter.InvitesItemViewHolder> implements Unbinder {
    protected T target;

    private View layoutInviteView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.layoutInvite, "method 'onClickInvite'");
      layoutInviteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickInvite();
        }
      });
    }

    @Override
    public void unbind() {
      // target doubles as the bound flag, because it is null only after unbind, so a second unbind
      // throws instead of touching the cleared view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      layoutInviteView.setOnClickListener(null);
      layoutInviteView = null;

      target = null;
    }
  }
}
