/*
 * Wires a skill row's view to its holder. Construction looks up the view with id skill, which must
 * exist, and gives it a click listener that drops rapid repeat clicks and calls the holder's
 * onClickSkillItem. unbind removes that listener and drops the view and holder references.
 */
package com.dornelix.seqhack.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

// Generated code from Butter Knife. Do not modify!
public class SkillAdapter$SkillViewHolder$$ViewBinder<T extends SkillAdapter.SkillViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SkillAdapter.SkillViewHolder> implements Unbinder {
    protected T target;

    private View skillView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.skill, "method 'onClickSkillItem'");
      skillView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickSkillItem();
        }
      });
    }

    @Override public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching a
      // released view.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      skillView.setOnClickListener(null);
      skillView = null;

      this.target = null;
    }
  }
}
