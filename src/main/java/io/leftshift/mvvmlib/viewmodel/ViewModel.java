package io.leftshift.mvvmlib.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.inject.AppContext;
import io.leftshift.mvvmlib.inject.AttachedActivity;

import javax.inject.Inject;

/**
 * Base of every view model: an observable for data binding whose context and attached activity
 * are injected as soon as it is constructed.
 */
public abstract class ViewModel extends BaseObservable {

  @Inject
  @AppContext
  protected Context appContext;

  @Inject
  protected AttachedActivity attachedActivity;

  protected ViewModel(@NonNull ActivityComponent activityComponent, @Nullable State savedInstanceState) {
    // Subclass constructors use the injected fields right after this returns.
    activityComponent.inject(this);
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  public State getInstanceState() {
    return new State(this);
  }

  public static class State implements Parcelable {

    protected State(ViewModel viewModel) {
    }

    public State(Parcel in) {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
      @Override
      public State createFromParcel(Parcel in) {
        return new State(in);
      }

      @Override
      public State[] newArray(int size) {
        return new State[size];
      }
    };
  }
}
