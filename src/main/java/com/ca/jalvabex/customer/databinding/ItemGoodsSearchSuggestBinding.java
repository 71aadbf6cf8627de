/*
 * Wraps the item_goods_search_suggest layout, whose root is itself the only bound view, a
 * TextView. bind does no child lookups; it rejects null and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class ItemGoodsSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set through this field changes the view getRoot returns.
   */
  @NonNull
  public final TextView tvSearchName;

  private ItemGoodsSearchSuggestBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching by hand keeps the returned view as the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_goods_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSearchSuggestBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException named rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvSearchName = (TextView) rootView;

    return new ItemGoodsSearchSuggestBinding((TextView) rootView, tvSearchName);
  }
}
