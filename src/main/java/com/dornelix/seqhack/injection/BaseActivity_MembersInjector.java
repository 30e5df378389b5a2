/*
 * Sets BaseActivity's injected fields for Dagger. The constructor stores one Provider per field
 * plus the injector for ViewModelActivity. injectMembers runs that supertype injector first, then
 * pulls a value from each provider into the activity. create is the factory the component calls to
 * build it.
 */
package com.dornelix.seqhack.injection;

import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import dagger.MembersInjector;

import io.leftshift.mvvmlib.activity.ViewModelActivity;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<ViewModelActivity> supertypeInjector;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<SeqHackService> apiServiceProvider;
  private final Provider<RxBus> rxBusProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<ViewModelActivity> supertypeInjector,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SeqHackService> apiServiceProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null is stored
    // and surfaces as a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are handled first so this class's values are set on an already injected
    // base.
    supertypeInjector.injectMembers(instance);
    // Each get goes back to its provider, so whether instances are shared depends on the providers
    // passed in; DaggerSeqHackAppComponent passes scoped ones.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<ViewModelActivity> supertypeInjector,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SeqHackService> apiServiceProvider,
      Provider<RxBus> rxBusProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector, viewModelFactoryProvider, apiServiceProvider, rxBusProvider);
  }
}
