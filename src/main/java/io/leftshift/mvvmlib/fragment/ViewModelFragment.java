/*
 * Ties a view model to the fragment's view. Injection happens at attach. Once the view exists, the
 * subclass creates and binds the view model, using the hosting ViewModelActivity's component and
 * any state saved earlier. Start, resume, pause, stop and view destruction are then forwarded to
 * it. Its state is saved under the same key that the activity uses, but in the fragment's own
 * bundle.
 */
package io.leftshift.mvvmlib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import io.leftshift.mvvmlib.activity.AppComponentProvider;
import io.leftshift.mvvmlib.activity.ViewModelActivity;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.inject.AppComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * Fragment that creates and binds its view model once its view exists and forwards the lifecycle
 * to it.
 */
public abstract class ViewModelFragment extends Fragment {

  private static final String EXTRA_VIEW_MODEL_STATE = "viewModelState";

  private ViewModel viewModel;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The application context must implement AppComponentProvider, or the cast throws.
    inject(((AppComponentProvider) context.getApplicationContext()).getAppComponent());
  }

  protected void inject(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Nullable
  protected abstract ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                                      @Nullable ViewModel.State savedViewModelState);

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewModel.State savedViewModelState = null;
    if (savedInstanceState != null) {
      savedViewModelState = savedInstanceState.getParcelable(EXTRA_VIEW_MODEL_STATE);
    }
    // The host must be a ViewModelActivity. Its component is built before super.onCreate, so it
    // exists even for fragments restored there. A new view model is made each time the view is
    // created, replacing the old one.
    viewModel = createAndBindViewModel(view, ((ViewModelActivity) getActivity()).getActivityComponent(),
        savedViewModelState);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (viewModel != null) {
      viewModel.onStart();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (viewModel != null) {
      viewModel.onResume();
    }
  }

  @Override
  public void onPause() {
    // Forwarded before super on the way down and after super on the way up, as the activity does.
    if (viewModel != null) {
      viewModel.onPause();
    }
    super.onPause();
  }

  @Override
  public void onStop() {
    if (viewModel != null) {
      viewModel.onStop();
    }
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // The view model ends with the view, not the fragment, since the next onViewCreated creates a
    // new one.
    if (viewModel != null) {
      viewModel.onDestroy();
    }
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (viewModel != null) {
      outState.putParcelable(EXTRA_VIEW_MODEL_STATE, viewModel.getInstanceState());
    }
  }
}
