package io.leftshift.mvvmlib.activity;

import io.leftshift.mvvmlib.inject.AppComponent;

/**
 * Implemented by the Application, so the library's activities and fragments reach its component.
 */
public interface AppComponentProvider {
  AppComponent getAppComponent();
}
