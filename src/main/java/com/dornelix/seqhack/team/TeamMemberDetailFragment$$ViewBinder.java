/*
 * Connects a TeamMemberDetailFragment to the views in its layout and later detaches them. bind
 * creates an InnerUnbinder, whose constructor finds each view by ID, stores it in the fragment's
 * field and attaches click listeners that forward to the fragment's handlers. unbind reverses all
 * of this. It may run only once per bind, because a second call throws.
 */
package com.dornelix.seqhack.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;

/**
 * View binder for {@link TeamMemberDetailFragment}.
 */
public class TeamMemberDetailFragment$$ViewBinder<T extends TeamMemberDetailFragment> implements ViewBinder<T> {
  /**
   * All binding work happens in the InnerUnbinder constructor, so the returned object is the only
   * handle for undoing it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Implementation of {@link Unbinder} that clears field references and click listeners.
   */
  protected static class InnerUnbinder<T extends TeamMemberDetailFragment> implements Unbinder {
    protected T target;

    /**
     * The button views are kept here as well as in the fragment because unbind nulls the
     * fragment's fields first and still needs the views to detach their listeners.
     */
    private View buttonLeaveTeamView;
    private View buttonRemoveView;
    private View buttonSendInviteView;
    private View buttonAcceptRequestView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerViewTeamMemberDetail = finder.findRequiredViewAsType(source, R.id.recyclerViewTeamMemberDetail, "field 'recyclerViewTeamMemberDetail'", RecyclerView.class);
      View view;
      // findRequiredView fails with the given description when the ID is absent, so the layout
      // must contain all six views. The text names the field and handler so a mismatch can be
      // traced.
      view = finder.findRequiredView(source, R.id.buttonLeaveTeam, "field 'buttonLeaveTeam' and method 'onClickLeaveTeam'");
      target.buttonLeaveTeam = finder.castView(view, R.id.buttonLeaveTeam, "field 'buttonLeaveTeam'");
      buttonLeaveTeamView = view;
      // DebouncingOnClickListener filters rapid repeat taps before doClick, so a quick double tap
      // reaches the fragment only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickLeaveTeam(p0);
        }
      });
      // Remove and Accept Request share onClickLeaveTeam with Leave Team, and that method tells
      // the three apart by view ID.
      view = finder.findRequiredView(source, R.id.buttonRemove, "field 'buttonRemove' and method 'onClickLeaveTeam'");
      target.buttonRemove = finder.castView(view, R.id.buttonRemove, "field 'buttonRemove'");
      buttonRemoveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickLeaveTeam(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.buttonSendInvite, "field 'buttonSendInvite' and method 'onClickSendInvite'");
      target.buttonSendInvite = finder.castView(view, R.id.buttonSendInvite, "field 'buttonSendInvite'");
      buttonSendInviteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The Send Invite handler takes no arguments, so the clicked view is dropped here.
          target.onClickSendInvite();
        }
      });
      view = finder.findRequiredView(source, R.id.buttonAcceptRequest, "field 'buttonAcceptRequest' and method 'onClickLeaveTeam'");
      target.buttonAcceptRequest = finder.castView(view, R.id.buttonAcceptRequest, "field 'buttonAcceptRequest'");
      buttonAcceptRequestView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickLeaveTeam(p0);
        }
      });
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewTeamMemberDetail = null;
      target.buttonLeaveTeam = null;
      target.buttonRemove = null;
      target.buttonSendInvite = null;
      target.buttonAcceptRequest = null;
      target.progressBar = null;

      // Removing the listeners stops the views from holding the anonymous classes, which capture
      // the fragment.
      buttonLeaveTeamView.setOnClickListener(null);
      buttonLeaveTeamView = null;
      buttonRemoveView.setOnClickListener(null);
      buttonRemoveView = null;
      buttonSendInviteView.setOnClickListener(null);
      buttonSendInviteView = null;
      buttonAcceptRequestView.setOnClickListener(null);
      buttonAcceptRequestView = null;

      this.target = null;
    }
  }
}
