package io.leftshift.mvvmlib.viewmodel;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Binding adapters that the generated binding classes call statically.
 */
public final class ViewModelBindings {

  private ViewModelBindings() {
  }

  /**
   * The binding runs before a view model is set too; then there is nothing to wire.
   */
  @BindingAdapter("recyclerViewViewModel")
  public static void setRecyclerViewViewModel(RecyclerView recyclerView, RecyclerViewViewModel viewModel) {
    if (viewModel != null) {
      viewModel.setupRecyclerView(recyclerView);
    }
  }

  /**
   * Picasso refuses an empty path, so a missing url shows the placeholder.
   */
  @BindingAdapter({"imageUrl", "placeholder", "error"})
  public static void setImageUrl(ImageView imageView, String url, Drawable placeholder, Drawable error) {
    if (TextUtils.isEmpty(url)) {
      imageView.setImageDrawable(placeholder);
      return;
    }
    Picasso.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
  }

  @BindingAdapter("imageResource")
  public static void setImageResource(ImageView imageView, int resource) {
    imageView.setImageResource(resource);
  }
}
