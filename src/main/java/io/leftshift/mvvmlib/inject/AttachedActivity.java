/*
 * Navigation and result operations a view model can call on its host screen without holding the
 * screen itself. The overloads combine a target class with an optional Intent, an optional request
 * code and optional enter and exit animation resources.
 */
package io.leftshift.mvvmlib.inject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import java.net.URISyntaxException;

public interface AttachedActivity {
  void startActivity(Class<? extends Activity> activity);
  void startActivity(Class<? extends Activity> activity, Intent intent);
  void startActivity(Class<? extends Activity> activity, int animIn, int animOut);
  void startActivity(Class<? extends Activity> activity, Intent intent, int animIn, int animOut);
  void startActivityForResult(Class<? extends Activity> activity, int requestCode);
  void startActivityForResult(Class<? extends Activity> activity, Intent intent, int requestCode);
  void startActivityForResult(Class<? extends Activity> activity, int requestCode, int animIn, int animOut);
  void startActivityForResult(Class<? extends Activity> activity, Intent intent, int requestCode, int animIn, int animOut);
  void startActivity(Intent intent);
  void finish();

  /**
   * Throws URISyntaxException when the string can't be parsed into an Intent.
   */
  void openUrl(String url) throws URISyntaxException;

  /**
   * Hands a result code, with optional data, back to whoever started the host screen.
   */
  void setResult(int resultCode, Intent data);

  Context getContext();

  FragmentManager getFragmentManager();
}
