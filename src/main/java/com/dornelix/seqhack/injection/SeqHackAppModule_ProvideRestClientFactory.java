/*
 * A Dagger factory: each get() calls the module's provideRestClient again, with no caching here,
 * and a null result becomes a NullPointerException.
 */
package com.dornelix.seqhack.injection;

import com.dornelix.seqhack.network.RestClient;

import dagger.internal.Factory;

/**
 * Supplies the RestClient the module builds.
 */
public final class SeqHackAppModule_ProvideRestClientFactory implements Factory<RestClient> {
  private final SeqHackAppModule module;

  public SeqHackAppModule_ProvideRestClientFactory(SeqHackAppModule module) {
    // The assert runs only with assertions enabled; otherwise a null module is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RestClient get() {
    RestClient provided = module.provideRestClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestClient> create(SeqHackAppModule module) {
    return new SeqHackAppModule_ProvideRestClientFactory(module);
  }
}
