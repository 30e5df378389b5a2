/*
 * Connects a StatusYesFragment to its layout. The constructor fills the fragment's qrImage,
 * progressBar, name and buttonChangeRsvp fields from the source views and routes clicks on
 * change_rsvp to onChangeRsvp. unbind reverses this: it nulls those four fields and removes the
 * click listener, so the fragment holds no views after its layout is released. Each lookup is
 * required, so a missing id or a wrong view type fails during binding.
 */
package com.dornelix.seqhack.application;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class StatusYesFragment$$ViewBinder<T extends StatusYesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StatusYesFragment> implements Unbinder {
    protected T target;

    private View changeRsvpView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.qrImage = finder.findRequiredViewAsType(source, R.id.rsvp_qr, "field 'qrImage'", ImageView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      // One lookup serves both the Button field and the click handler, so change_rsvp is resolved
      // only once.
      view = finder.findRequiredView(source, R.id.change_rsvp, "field 'buttonChangeRsvp' and method 'onChangeRsvp'");
      target.buttonChangeRsvp = finder.castView(view, R.id.change_rsvp, "field 'buttonChangeRsvp'");
      changeRsvpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeRsvp();
        }
      });
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and the field clearing act on the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.qrImage = null;
      target.progressBar = null;
      target.name = null;
      target.buttonChangeRsvp = null;

      changeRsvpView.setOnClickListener(null);
      changeRsvpView = null;
      this.target = null;
    }
  }
}
