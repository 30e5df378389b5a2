/*
 * Connects the team detail fragment's annotated fields to views found in a layout source and sends
 * clicks on the save button to the fragment's onAction. It also loads one string resource into the
 * fragment. bind returns an unbinder that later nulls the view fields and removes the click
 * listener. unbind may run only once, because it clears its target and a second call throws.
 */
package com.dornelix.seqhack.team;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.widget.FormField;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TeamDetailFragment$$ViewBinder<T extends com.dornelix.seqhack.team.TeamDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Resources come from the finder's context for this source and are used only for the
    // string lookup at the end of the constructor.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends com.dornelix.seqhack.team.TeamDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps its own reference to the save view, so unbind can still remove the listener after it
     * has nulled target.formSave.
     */
    private View formSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      target.formTeamName = finder.findRequiredViewAsType(source, R.id.formTeamName, "field 'formTeamName'", FormField.class);
      target.formSeatNumber = finder.findRequiredViewAsType(source, R.id.formSeatNumber, "field 'formSeatNumber'", FormField.class);
      target.formTeamTrack = finder.findRequiredViewAsType(source, R.id.formTeamTrack, "field 'formTeamTrack'", FormField.class);
      target.formTeamIdea = finder.findRequiredViewAsType(source, R.id.formTeamIdea, "field 'formTeamIdea'", FormField.class);
      // The save button is looked up once here and serves as both the formSave field and the click
      // target. It is looked up again later as a member of contentViews.
      View view = finder.findRequiredView(source, R.id.team_detail_save, "field 'formSave' and method 'onAction'");
      target.formSave = finder.castView(view, R.id.team_detail_save, "field 'formSave'");
      formSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onAction();
        }
      });
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
      // Groups the form container and the save button so that showContent can show or hide them
      // together.
      target.contentViews = Utils.listOf(finder.findRequiredView(source, R.id.team_detail_form, "field 'contentViews'"), finder.findRequiredView(source, R.id.team_detail_save, "field 'contentViews'"));
      // Holds the same four form views as the single FormField fields, typed as View so
      // ButterKnife.apply can act on all of them at once.
      target.formFields = Utils.listOf(finder.findRequiredView(source, R.id.formTeamName, "field 'formFields'"), finder.findRequiredView(source, R.id.formSeatNumber, "field 'formFields'"), finder.findRequiredView(source, R.id.formTeamTrack, "field 'formFields'"), finder.findRequiredView(source, R.id.formTeamIdea, "field 'formFields'"));

      // A string rather than a view, so unbind leaves it in place.
      target.seatNotAssigned = res.getString(R.string.team_detail_seat_not_assigned);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.formTeamName = null;
      target.formSeatNumber = null;
      target.formTeamTrack = null;
      target.formTeamIdea = null;
      target.formSave = null;
      target.progressBar = null;
      target.contentViews = null;
      target.formFields = null;

      // The listener is removed before the reference is dropped, so the button no longer calls
      // back into the released fragment.
      formSaveView.setOnClickListener(null);
      formSaveView = null;

      this.target = null;
    }
  }
}
