/*
 * Dagger factory that calls the module's provideAppContext on each get, with no caching of its
 * own.
 */
package io.leftshift.mvvmlib.inject;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the application Context held by the module.
 */
public final class AppContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvideAppContextFactory(AppContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideAppContext();
    // A null context is rejected at once, since the provider method is not declared nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppContextModule module) {
    return new AppContextModule_ProvideAppContextFactory(module);
  }
}
