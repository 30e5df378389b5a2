/*
 * Builds the app's dependency graph and injects BaseActivity and BaseFragment instances from it.
 * The Builder collects the two modules, and initialize wires one provider per binding. Each
 * provider is wrapped in ScopedProvider, so the first get creates the object and later calls
 * return that same instance for the life of this component. Activities and fragments therefore
 * share one SeqHackService, one RxBus and one ViewModelFactory. This shared bus is what lets an
 * event sent by a view model reach listeners elsewhere. The inject overloads pick a members
 * injector by static type.
 */
package com.dornelix.seqhack.injection;

import android.content.Context;

import com.dornelix.seqhack.network.RestClient;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.leftshift.mvvmlib.activity.ViewModelActivity;
import io.leftshift.mvvmlib.fragment.ViewModelFragment;
import io.leftshift.mvvmlib.inject.AppContextModule;
import io.leftshift.mvvmlib.inject.AppContextModule_ProvideAppContextFactory;

import javax.inject.Provider;

public final class DaggerSeqHackAppComponent implements SeqHackAppComponent {
  private Provider<Context> provideAppContextProvider;
  private Provider<ViewModelFactoryImpl> viewModelFactoryImplProvider;
  private Provider<ViewModelFactory> provideViewModelFactoryProvider;
  private Provider<RestClient> provideRestClientProvider;
  private Provider<SeqHackService> provideApiServiceProvider;
  private Provider<RxBus> providesRxBusProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private DaggerSeqHackAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the ViewModelFactoryImpl before the factory that
   * wraps it, and the RestClient before the service built from it, since each create call takes
   * the earlier provider.
   */
  private void initialize(final Builder builder) {

    this.provideAppContextProvider =
        ScopedProvider.create(
            AppContextModule_ProvideAppContextFactory.create(
                builder.appContextModule));

    this.viewModelFactoryImplProvider =
        ScopedProvider.create(
            com.dornelix.seqhack.injection.ViewModelFactoryImpl_Factory.create());

    this.provideViewModelFactoryProvider =
        ScopedProvider.create(
            com.dornelix.seqhack.injection.SeqHackAppModule_ProvideViewModelFactoryFactory
                .create(builder.seqHackAppModule, viewModelFactoryImplProvider));

    this.provideRestClientProvider =
        ScopedProvider.create(
            com.dornelix.seqhack.injection.SeqHackAppModule_ProvideRestClientFactory.create(
                builder.seqHackAppModule));

    this.provideApiServiceProvider =
        ScopedProvider.create(
            com.dornelix.seqhack.injection.SeqHackAppModule_ProvideApiServiceFactory.create(
                builder.seqHackAppModule, provideRestClientProvider));

    this.providesRxBusProvider =
        ScopedProvider.create(
            com.dornelix.seqhack.injection.SeqHackAppModule_ProvidesRxBusFactory.create(
                builder.seqHackAppModule));

    // The supertype injector is a no-op because this component has nothing to set on
    // ViewModelActivity itself.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<ViewModelActivity>noOp(),
            provideViewModelFactoryProvider,
            provideApiServiceProvider,
            providesRxBusProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<ViewModelFragment>noOp(),
            provideViewModelFactoryProvider,
            provideApiServiceProvider,
            providesRxBusProvider);
  }

  @Override
  public Context appContext() {
    return provideAppContextProvider.get();
  }

  @Override
  public void inject(ViewModelActivity viewModelActivity) {
    // Injecting through the ViewModelActivity type sets no fields, which is why
    // BaseActivity.inject casts to reach the BaseActivity overload.
    MembersInjectors.<ViewModelActivity>noOp().injectMembers(viewModelActivity);
  }

  @Override
  public void inject(ViewModelFragment viewModelFragment) {
    MembersInjectors.<ViewModelFragment>noOp().injectMembers(viewModelFragment);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  public static final class Builder {
    private SeqHackAppModule seqHackAppModule;
    private AppContextModule appContextModule;

    private Builder() {}

    public SeqHackAppComponent build() {
      // appContextModule is required because it supplies the Context; a missing seqHackAppModule
      // falls back to a new default instance.
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      if (seqHackAppModule == null) {
        this.seqHackAppModule = new SeqHackAppModule();
      }
      return new DaggerSeqHackAppComponent(this);
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      // Rejects null at the call site rather than leaving it to fail inside build.
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }

    public Builder seqHackAppModule(SeqHackAppModule seqHackAppModule) {
      if (seqHackAppModule == null) {
        throw new NullPointerException("seqHackAppModule");
      }
      this.seqHackAppModule = seqHackAppModule;
      return this;
    }
  }
}
