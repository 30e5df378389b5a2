/*
 * Implements the host-screen operations against a ViewModelActivity held only through a weak
 * reference, so a view model that keeps this object does not keep the activity alive. Public
 * overloads fill in missing arguments (no data, the default slide animations, request code -1) and
 * funnel into one private helper. That helper chooses between a plain start and a start for
 * result, then applies the transition. Each call re-reads the reference, and most operations do
 * nothing once the activity is gone or finishing.
 */
package io.leftshift.mvvmlib.inject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.AnimRes;
import android.support.v4.app.FragmentManager;

import io.leftshift.mvvmlib.R;
import io.leftshift.mvvmlib.activity.ViewModelActivity;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

public final class AttachedViewModelActivity implements AttachedActivity {

  private final WeakReference<ViewModelActivity> weakActivity;

  AttachedViewModelActivity(ViewModelActivity activity) {
    this.weakActivity = new WeakReference<>(activity);
  }

  @Override
  public void startActivity(Class<? extends Activity> activity) {
    startActivity(activity, null);
  }

  @Override
  public void startActivity(Class<? extends Activity> activity, int animIn, int animOut) {
    startActivity(activity, null, animIn, animOut);
  }

  @Override
  public void startActivity(Class<? extends Activity> activity, Intent data) {
    // Supplies the default animation pair used by every overload that gives no animations.
    startActivity(activity, data, R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override
  public void startActivity(Class<? extends Activity> activity, Intent data, int animIn, int animOut) {
    ViewModelActivity viewModelActivity = weakActivity.get();
    if (viewModelActivity != null && !viewModelActivity.isFinishing()) {
      // Copies the caller's extras and replaces the flags with the caller's flags. The target
      // class set here is kept, so any component inside data is ignored.
      Intent intent = new Intent(viewModelActivity, activity);
      if (data != null) {
        intent.putExtras(data);
        intent.setFlags(data.getFlags());
      }
      // -1 marks a plain start, and the helper treats any negative code that way.
      startActivity(viewModelActivity, intent, -1, animIn, animOut);
    }
  }

  @Override
  public void startActivityForResult(Class<? extends Activity> activity, int requestCode) {
    startActivityForResult(activity, null, requestCode);
  }

  @Override
  public void startActivityForResult(Class<? extends Activity> activity, Intent data, int requestCode) {
    startActivityForResult(activity, data, requestCode, R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override
  public void startActivityForResult(Class<? extends Activity> activity, int requestCode, int animIn, int animOut) {
    startActivityForResult(activity, null, requestCode, animIn, animOut);
  }

  @Override
  public void startActivityForResult(Class<? extends Activity> activity, Intent data, int requestCode, int animIn, int animOut) {
    ViewModelActivity viewModelActivity = weakActivity.get();
    if (viewModelActivity != null && !viewModelActivity.isFinishing()) {
      Intent intent = new Intent(viewModelActivity, activity);
      if (data != null) {
        intent.putExtras(data);
        intent.setFlags(data.getFlags());
      }
      // A negative requestCode also ends up here, so -5, for example, takes the plain
      // startActivity branch and no result comes back.
      startActivity(viewModelActivity, intent, requestCode, animIn, animOut);
    }
  }

  @Override
  public void finish() {
    final ViewModelActivity activity = weakActivity.get();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public FragmentManager getFragmentManager() {
    final ViewModelActivity activity = weakActivity.get();
    return activity.getSupportFragmentManager();
  }

  @Override
  public void openUrl(String url) throws URISyntaxException {
    ViewModelActivity activity = weakActivity.get();
    if (activity != null && !activity.isFinishing()) {
      // Flags 0 parses the string as a plain intent URI, and the Intent is started with no
      // transition override.
      activity.startActivity(Intent.parseUri(url, 0));
    }
  }

  @Override
  public void setResult(int resultCode, Intent data) {
    ViewModelActivity activity = weakActivity.get();
    if (activity != null && !activity.isFinishing()) {
      // A null data uses the code-only overload. Either way the activity then finishes so its
      // caller receives the result.
      if (data != null) {
        activity.setResult(resultCode, data);
      } else {
        activity.setResult(resultCode);
      }
      activity.finish();
    }
  }

  @Override
  public Context getContext() {
    // Returns null once the activity has been collected.
    return weakActivity.get();
  }

  /**
   * The only path that applies a transition. Callers must already have checked that the activity
   * is non-null.
   */
  private void startActivity(ViewModelActivity activity, Intent intent, int requestCode, @AnimRes int animIn, @AnimRes int animOut) {
    if (requestCode >= 0) {
      activity.startActivityForResult(intent, requestCode);
    } else {
      activity.startActivity(intent);
    }
    // Called right after the start so these animations replace the defaults for this transition.
    activity.overridePendingTransition(animIn, animOut);
  }

  @Override
  public void startActivity(Intent intent) {
    ViewModelActivity viewModelActivity = weakActivity.get();
    if (viewModelActivity != null && !viewModelActivity.isFinishing()) {
      // Starts the intent as given, with no extras merged and no transition override.
      viewModelActivity.startActivity(intent);
    }
  }
}
