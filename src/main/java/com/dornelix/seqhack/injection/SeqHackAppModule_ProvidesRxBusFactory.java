/*
 * A Dagger factory whose get() calls the module's providesRxBus on every call and turns a null
 * result into a NullPointerException; whether callers share one bus is decided by the module.
 */
package com.dornelix.seqhack.injection;

import com.dornelix.seqhack.utilities.RxBus;

import dagger.internal.Factory;

/**
 * Supplies the one event bus the module builds.
 */
public final class SeqHackAppModule_ProvidesRxBusFactory implements Factory<RxBus> {
  private final SeqHackAppModule module;

  public SeqHackAppModule_ProvidesRxBusFactory(SeqHackAppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    RxBus provided = module.providesRxBus();
    // A null bus is stopped here, at injection, not later at its first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxBus> create(SeqHackAppModule module) {
    return new SeqHackAppModule_ProvidesRxBusFactory(module);
  }
}
