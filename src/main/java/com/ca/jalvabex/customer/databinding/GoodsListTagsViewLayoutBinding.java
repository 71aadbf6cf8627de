/*
 * Binds a layout whose root is itself the tag text view, so no child lookup happens. bind checks
 * for null, casts the root, and stores the same object as both rootView and tvGoodsListTag. The
 * text view type comes from the project's common widgets package, not from androidx.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsListTagsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGoodsListTag;

  private GoodsListTagsViewLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGoodsListTag) {
    this.rootView = rootView;
    this.tvGoodsListTag = tvGoodsListTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_list_tags_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListTagsViewLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check is what gives a null argument a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the tag itself. If the root is anything but this AppCompatTextView type, a
    // ClassCastException is thrown here.
    AppCompatTextView tvGoodsListTag = (AppCompatTextView) rootView;

    return new GoodsListTagsViewLayoutBinding((AppCompatTextView) rootView, tvGoodsListTag);
  }
}
