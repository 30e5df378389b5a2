/*
 * Keeps one layout manager per view model and carries its scroll state across re-creation. The
 * constructor takes the layout manager state out of a saved RecyclerViewViewModelState. The
 * binding adapter then calls setupRecyclerView, which creates the layout manager on the first
 * call, restores that state into it once, and attaches it and the subclass's adapter.
 * getInstanceState saves the live layout manager's state, or the saved one not yet applied.
 */
package io.leftshift.mvvmlib.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

/**
 * View model of a screen whose content is one RecyclerView; it keeps the layout manager and its
 * scroll state across re-creation.
 */
public abstract class RecyclerViewViewModel extends ViewModel {

  private RecyclerView.LayoutManager layoutManager;
  private Parcelable savedLayoutManagerState;

  protected RecyclerViewViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState) {
    super(activityComponent, savedInstanceState);
    // Any other State, or null, means a fresh start with no scroll to restore.
    if (savedInstanceState instanceof RecyclerViewViewModelState) {
      savedLayoutManagerState = ((RecyclerViewViewModelState) savedInstanceState).layoutManagerState;
    }
  }

  protected abstract RecyclerViewAdapter getAdapter();

  protected abstract RecyclerView.LayoutManager createLayoutManager();

  /**
   * Called on every rebind; the layout manager is made once, so the scroll position stays.
   */
  void setupRecyclerView(RecyclerView recyclerView) {
    if (layoutManager == null) {
      layoutManager = createLayoutManager();
      if (savedLayoutManagerState != null) {
        layoutManager.onRestoreInstanceState(savedLayoutManagerState);
        // Cleared so the saved position is applied only once; later rebinds keep the live scroll.
        savedLayoutManagerState = null;
      }
    }
    // The checks leave a rebind to the same view as it is, while a new RecyclerView after
    // re-creation gets both attached.
    if (recyclerView.getLayoutManager() != layoutManager) {
      recyclerView.setLayoutManager(layoutManager);
    }
    if (recyclerView.getAdapter() != getAdapter()) {
      recyclerView.setAdapter(getAdapter());
    }
  }

  @Override
  public ViewModel.State getInstanceState() {
    return new RecyclerViewViewModelState(this);
  }

  public static class RecyclerViewViewModelState extends ViewModel.State {

    private final Parcelable layoutManagerState;

    public RecyclerViewViewModelState(RecyclerViewViewModel viewModel) {
      super(viewModel);
      // Before the first setup there is no layout manager yet, so the state restored earlier is
      // passed on and survives a second re-creation.
      layoutManagerState = viewModel.layoutManager != null
          ? viewModel.layoutManager.onSaveInstanceState() : viewModel.savedLayoutManagerState;
    }

    public RecyclerViewViewModelState(Parcel in) {
      super(in);
      // The layout manager state is read after the base fields, in the same order as writeToParcel
      // writes them.
      layoutManagerState = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeParcelable(layoutManagerState, flags);
    }

    public static final Creator<RecyclerViewViewModelState> CREATOR = new Creator<RecyclerViewViewModelState>() {
      @Override
      public RecyclerViewViewModelState createFromParcel(Parcel in) {
        return new RecyclerViewViewModelState(in);
      }

      @Override
      public RecyclerViewViewModelState[] newArray(int size) {
        return new RecyclerViewViewModelState[size];
      }
    };
  }
}
