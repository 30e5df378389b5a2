/*
 * Wires a click on a dashboard item's layout_dashboard_option view to the holder's
 * onDashboardOptionClick, and removes that listener on unbind. The constructor captures the holder
 * as a final target for the listener. Because the lookup is required, a layout without that id
 * fails at bind time rather than on click.
 */
package com.dornelix.seqhack.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class DashboardAdapter$DashboardOptionViewHolder$$ViewBinder<T extends DashboardAdapter.DashboardOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardAdapter.DashboardOptionViewHolder> implements Unbinder {
    protected T target;

    private View dashboardOptionView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.layout_dashboard_option, "method 'onDashboardOptionClick'");
      dashboardOptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDashboardOptionClick();
        }
      });
    }

    @Override
    public void unbind() {
      // Unbinding twice is an error, since target is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      dashboardOptionView.setOnClickListener(null);
      dashboardOptionView = null;
      target = null;
    }
  }
}
