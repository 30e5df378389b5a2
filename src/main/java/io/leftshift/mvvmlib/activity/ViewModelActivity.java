package io.leftshift.mvvmlib.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.inject.ActivityModule;
import io.leftshift.mvvmlib.inject.AppComponent;
import io.leftshift.mvvmlib.inject.DaggerActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * Activity that injects itself, builds the component its view models use and, when it owns a view
 * model of its own, forwards the lifecycle to it.
 */
public abstract class ViewModelActivity extends AppCompatActivity {

  private static final String EXTRA_VIEW_MODEL_STATE = "viewModelState";

  private ActivityComponent activityComponent;
  private ViewModel viewModel;
  private ViewModel.State savedViewModelState;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Before super: restored fragments are created in super.onCreate and need the component.
    AppComponent appComponent = ((AppComponentProvider) getApplication()).getAppComponent();
    inject(appComponent);
    activityComponent = DaggerActivityComponent.builder()
        .appComponent(appComponent)
        .activityModule(new ActivityModule(this))
        .build();
    if (savedInstanceState != null) {
      savedViewModelState = savedInstanceState.getParcelable(EXTRA_VIEW_MODEL_STATE);
    }
    super.onCreate(savedInstanceState);
  }

  protected void inject(AppComponent appComponent) {
    appComponent.inject(this);
  }

  /**
   * Activities that own a view model create it here; it is called once, at the first start.
   */
  @Nullable
  protected ViewModel createViewModel(@Nullable ViewModel.State savedViewModelState) {
    return null;
  }

  public ActivityComponent getActivityComponent() {
    return activityComponent;
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (viewModel == null) {
      viewModel = createViewModel(savedViewModelState);
    }
    if (viewModel != null) {
      viewModel.onStart();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (viewModel != null) {
      viewModel.onResume();
    }
  }

  @Override
  protected void onPause() {
    if (viewModel != null) {
      viewModel.onPause();
    }
    super.onPause();
  }

  @Override
  protected void onStop() {
    if (viewModel != null) {
      viewModel.onStop();
    }
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    if (viewModel != null) {
      viewModel.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (viewModel != null) {
      outState.putParcelable(EXTRA_VIEW_MODEL_STATE, viewModel.getInstanceState());
    }
  }
}
