/*
 * Connects a TeamMemberDetailViewHolder to its item layout for ButterKnife. bind creates an
 * InnerUnbinder whose constructor finds the title and three icon views in the source and stores
 * them in the holder's fields. It also sets click listeners that call the holder's onCallClick,
 * onSendMessageClick and openLink. unbind later reverses all of this and may run only once per
 * binding.
 */
package com.dornelix.seqhack.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

public class TeamMemberDetailAdapter$TeamMemberDetailViewHolder$$ViewBinder<T extends TeamMemberDetailAdapter.TeamMemberDetailViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TeamMemberDetailAdapter.TeamMemberDetailViewHolder>
          implements Unbinder {
    protected T target;

    /**
     * These view references are kept separately from the holder fields so that unbind can still
     * remove the listeners after those fields are nulled.
     */
    private View ivCallView;
    private View ivSendMessageView;
    private View ivLinkView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView and findRequiredViewAsType fail when the id is absent from the layout,
      // and the description string names the field and method in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onCallClick'");
      target.ivCall = finder.castView(view, R.id.ivCall, "field 'ivCall'");
      ivCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onCallClick();
        }
      });
      view = finder.findRequiredView(source, R.id.ivSendMessage, "field 'ivSendMessage' and method 'onSendMessageClick'");
      target.ivSendMessage = finder.castView(view, R.id.ivSendMessage, "field 'ivSendMessage'");
      ivSendMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onSendMessageClick();
        }
      });
      view = finder.findRequiredView(source, R.id.ivLink, "field 'ivLink' and method 'openLink'");
      target.ivLink = finder.castView(view, R.id.ivLink, "field 'ivLink'");
      ivLinkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.openLink();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.ivCall = null;
      target.ivSendMessage = null;
      target.ivLink = null;

      // The listeners are removed because they hold the target; otherwise a click after unbind
      // would still call into the holder.
      ivCallView.setOnClickListener(null);
      ivCallView = null;
      ivSendMessageView.setOnClickListener(null);
      ivSendMessageView = null;
      ivLinkView.setOnClickListener(null);
      ivLinkView = null;

      this.target = null;
    }
  }
}
