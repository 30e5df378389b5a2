/*
 * Dagger factory: each get calls the module's provider method anew, so any caching comes from a
 * wrapping provider.
 */
package io.leftshift.mvvmlib.inject;

import dagger.internal.Factory;

/**
 * Supplies the AttachedActivity of the module's activity.
 */
public final class ActivityModule_ProvideAttachedActivityFactory implements Factory<AttachedActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideAttachedActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AttachedActivity get() {
    AttachedActivity provided = module.provideAttachedActivity();
    // The provider method is not marked nullable, so a null result fails here, at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AttachedActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideAttachedActivityFactory(module);
  }
}
