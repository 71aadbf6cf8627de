/*
 * Wraps the root of fan_deals_goods_search_item_empty_layout as a LinearLayout binding that
 * exposes no child views; inflate creates the tree, and bind only checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class FanDealsGoodsSearchItemEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FanDealsGoodsSearchItemEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsSearchItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsSearchItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_deals_goods_search_item_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsSearchItemEmptyLayoutBinding bind(@NonNull View rootView) {
    // A null argument becomes a NullPointerException with the message rootView, while a non-null
    // root of another type fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FanDealsGoodsSearchItemEmptyLayoutBinding((LinearLayout) rootView);
  }
}
