/*
 * Fills a ViewModel's injected fields in a fixed order: first whatever its BaseObservable
 * supertype needs, then the application Context and the AttachedActivity. Both of these are
 * fetched from their providers on every injectMembers call. The static create factory is
 * equivalent to calling the constructor.
 */
package io.leftshift.mvvmlib.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import dagger.MembersInjector;

import io.leftshift.mvvmlib.inject.AttachedActivity;

import javax.inject.Provider;

public final class ViewModel_MembersInjector implements MembersInjector<ViewModel> {
  private final MembersInjector<BaseObservable> supertypeInjector;
  private final Provider<Context> appContextProvider;
  private final Provider<AttachedActivity> attachedActivityProvider;

  public ViewModel_MembersInjector(
      MembersInjector<BaseObservable> supertypeInjector,
      Provider<Context> appContextProvider,
      Provider<AttachedActivity> attachedActivityProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert attachedActivityProvider != null;
    this.attachedActivityProvider = attachedActivityProvider;
  }

  @Override
  public void injectMembers(ViewModel instance) {
    // A null instance fails fast with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, so the subclass fields land on an already-filled base.
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so they must be non-private and visible in this package.
    instance.appContext = appContextProvider.get();
    instance.attachedActivity = attachedActivityProvider.get();
  }

  public static MembersInjector<ViewModel> create(
      MembersInjector<BaseObservable> supertypeInjector,
      Provider<Context> appContextProvider,
      Provider<AttachedActivity> attachedActivityProvider) {
      return new ViewModel_MembersInjector(supertypeInjector, appContextProvider, attachedActivityProvider);
  }
}
