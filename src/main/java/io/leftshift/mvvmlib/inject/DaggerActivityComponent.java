/*
 * Builds the per-activity graph. The builder requires both the app component and the activity
 * module; initialize then wires the providers that the view-model injector draws on. The context
 * is fetched from the app component on each request. The attached activity is wrapped in a
 * ScopedProvider, so it is created on first use and then reused. inject fills the injected fields
 * of a given view model.
 */
package io.leftshift.mvvmlib.inject;

import android.content.Context;
import android.databinding.BaseObservable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.leftshift.mvvmlib.viewmodel.ViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel_MembersInjector;

import javax.inject.Provider;

/**
 * Per-activity component: every view model of the activity gets the app context and the one
 * AttachedActivity of this component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> appContextProvider;
  private Provider<AttachedActivity> provideAttachedActivityProvider;
  private MembersInjector<ViewModel> viewModelMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appContextProvider = new Factory<Context>() {
      // Captured when initialize runs, so a later change to the builder does not reach this
      // component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        Context provided = appComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider caches the first result, giving the per-activity scope; without it each view
    // model would get its own wrapper.
    this.provideAttachedActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideAttachedActivityFactory.create(builder.activityModule));

    // The no-op injector covers the BaseObservable superclass, which has no injected members; the
    // two providers fill appContext and attachedActivity.
    this.viewModelMembersInjector =
        ViewModel_MembersInjector.create(
            MembersInjectors.<BaseObservable>noOp(),
            appContextProvider,
            provideAttachedActivityProvider);
  }

  @Override
  public void inject(ViewModel viewModel) {
    viewModelMembersInjector.injectMembers(viewModel);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Both parts are checked at build, so a missing call fails here rather than at the first
      // injection.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
