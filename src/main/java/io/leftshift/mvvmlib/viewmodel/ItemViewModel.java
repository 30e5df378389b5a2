package io.leftshift.mvvmlib.viewmodel;

import android.support.annotation.NonNull;

import io.leftshift.mvvmlib.inject.ActivityComponent;

/**
 * View model of one row of a list; the adapter hands it its item on every bind.
 */
public abstract class ItemViewModel<ITEM_T> extends ViewModel {

  public ItemViewModel(@NonNull ActivityComponent activityComponent) {
    super(activityComponent, null);
  }

  public abstract void setItem(ITEM_T item);
}
