/*
 * Sets BaseFragment's injected fields for Dagger. The constructor keeps one Provider per field and
 * the ViewModelFragment injector. injectMembers runs that supertype injector first, then assigns a
 * fresh get from each provider. create is the factory the component uses.
 */
package com.dornelix.seqhack.injection;

import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import dagger.MembersInjector;

import io.leftshift.mvvmlib.fragment.ViewModelFragment;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<ViewModelFragment> supertypeInjector;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<SeqHackService> seqHackServiceProvider;
  private final Provider<RxBus> rxBusProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<ViewModelFragment> supertypeInjector,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SeqHackService> seqHackServiceProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts only run when assertions are enabled; without them a null provider is kept and
    // throws NullPointerException once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert seqHackServiceProvider != null;
    this.seqHackServiceProvider = seqHackServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are handled first, then this class's three fields on top.
    supertypeInjector.injectMembers(instance);
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // The field is named seqHackService here, where BaseActivity uses apiService, but the
    // component feeds both from the same provider.
    instance.seqHackService = seqHackServiceProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<ViewModelFragment> supertypeInjector,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SeqHackService> seqHackServiceProvider,
      Provider<RxBus> rxBusProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector, viewModelFactoryProvider, seqHackServiceProvider, rxBusProvider);
  }
}
