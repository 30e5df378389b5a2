/*
 * Activity-scoped injector that reuses the application component's bindings and fills a
 * ViewModel's injected fields.
 */
package io.leftshift.mvvmlib.inject;

import dagger.Component;

import io.leftshift.mvvmlib.viewmodel.ViewModel;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
  void inject(ViewModel viewModel);
}
