/*
 * Holds the list items and, on each bind, hands the item at the bound position to that row's view
 * model. Subclasses fill items and build ItemViewHolders, using the activity component to
 * construct their item view models, so each holder keeps one view model that is given new items as
 * the holder is recycled.
 */
package io.leftshift.mvvmlib.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

/**
 * Adapter whose rows are bound item view models; subclasses create the holders.
 */
public abstract class RecyclerViewAdapter<ITEM_T, VM_T extends ItemViewModel<ITEM_T>>
    extends RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder<ITEM_T, VM_T>> {

  protected final ArrayList<ITEM_T> items = new ArrayList<>();

  private final ActivityComponent activityComponent;

  public RecyclerViewAdapter(@NonNull ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder<ITEM_T, VM_T> holder, int position) {
    // Positions come from getItemCount, so items must not change without notifying the adapter, or
    // get can go out of range.
    holder.setItem(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  protected ActivityComponent getActivityComponent() {
    return activityComponent;
  }

  public static class ItemViewHolder<T, VT extends ItemViewModel<T>> extends RecyclerView.ViewHolder {

    public final VT viewModel;
    protected final ViewDataBinding binding;

    public ItemViewHolder(View itemView, ViewDataBinding binding, VT viewModel) {
      super(itemView);
      this.binding = binding;
      this.viewModel = viewModel;
    }

    void setItem(T item) {
      viewModel.setItem(item);
      // Executing pending bindings now makes the row show the new item in this pass rather than on
      // a later frame.
      binding.executePendingBindings();
    }
  }
}
