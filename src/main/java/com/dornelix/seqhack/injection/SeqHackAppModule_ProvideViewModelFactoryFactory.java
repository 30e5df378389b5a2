/*
 * Dagger factory that returns the view-model factory binding by passing the implementation from
 * its provider to the module, which hands it back unchanged.
 */
package com.dornelix.seqhack.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeqHackAppModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelFactory> {
  private final SeqHackAppModule module;
  private final Provider<ViewModelFactoryImpl> viewModelFactoryImplProvider;

  public SeqHackAppModule_ProvideViewModelFactoryFactory(
      SeqHackAppModule module,
      Provider<ViewModelFactoryImpl> viewModelFactoryImplProvider) {
    assert module != null;
    this.module = module;
    assert viewModelFactoryImplProvider != null;
    this.viewModelFactoryImplProvider = viewModelFactoryImplProvider;
  }

  @Override
  public ViewModelFactory get() {
    // This class keeps no instance of its own, so each call asks the provider again.
    ViewModelFactory provided =
        module.provideViewModelFactory(viewModelFactoryImplProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator with the same effect as the constructor, including its null-argument
   * assertions.
   */
  public static Factory<ViewModelFactory> create(
      SeqHackAppModule module,
      Provider<ViewModelFactoryImpl> viewModelFactoryImplProvider) {
    return new SeqHackAppModule_ProvideViewModelFactoryFactory(module, viewModelFactoryImplProvider);
  }
}
