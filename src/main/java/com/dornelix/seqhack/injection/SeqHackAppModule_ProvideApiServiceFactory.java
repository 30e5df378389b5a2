/*
 * Dagger factory whose get call asks the module for the service, passing a RestClient taken from
 * the injected provider each time.
 */
package com.dornelix.seqhack.injection;

import com.dornelix.seqhack.network.RestClient;
import com.dornelix.seqhack.network.SeqHackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeqHackAppModule_ProvideApiServiceFactory implements Factory<SeqHackService> {
  private final SeqHackAppModule module;
  private final Provider<RestClient> restClientProvider;

  public SeqHackAppModule_ProvideApiServiceFactory(
      SeqHackAppModule module, Provider<RestClient> restClientProvider) {
    // Java assertions run only when the JVM enables them, so otherwise null arguments pass
    // unchecked.
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SeqHackService get() {
    SeqHackService provided = module.provideApiService(restClientProvider.get());
    // A null result from the module is rejected because the provider method is not marked
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SeqHackService> create(
      SeqHackAppModule module, Provider<RestClient> restClientProvider) {
    return new SeqHackAppModule_ProvideApiServiceFactory(module, restClientProvider);
  }
}
