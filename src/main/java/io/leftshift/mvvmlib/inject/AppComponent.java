package io.leftshift.mvvmlib.inject;

import android.content.Context;

import io.leftshift.mvvmlib.activity.ViewModelActivity;
import io.leftshift.mvvmlib.fragment.ViewModelFragment;

/**
 * Base component that provides the application context and injects view-model activities and
 * fragments.
 */
public interface AppComponent {

  void inject(ViewModelFragment viewModelFragment);
  void inject(ViewModelActivity viewModelActivity);

  @AppContext
  Context appContext();
}
