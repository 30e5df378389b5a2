/*
 * Supplies the Application given to the constructor as the one @AppContext Context, shared across
 * the whole singleton scope.
 */
package io.leftshift.mvvmlib.inject;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppContextModule {

  private final Context appContext;

  public AppContextModule(Application application) {
    appContext = application;
  }

  @AppContext
  @Singleton
  @Provides
  Context provideAppContext() {
    return appContext;
  }
}
