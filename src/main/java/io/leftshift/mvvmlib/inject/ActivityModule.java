/*
 * Hands the Dagger graph a wrapper of its activity; with @PerActivity, the component keeps one
 * instance for that activity.
 */
package io.leftshift.mvvmlib.inject;

import dagger.Provides;

import io.leftshift.mvvmlib.activity.ViewModelActivity;

/**
 * Provides the attached-activity helper of one view-model activity.
 */
@dagger.Module
public class ActivityModule {

  private final ViewModelActivity activity;

  public ActivityModule(ViewModelActivity activity) {
    this.activity = activity;
  }

  @Provides
  @PerActivity
  AttachedActivity provideAttachedActivity() {
    return new AttachedViewModelActivity(activity);
  }
}
