/*
 * Binds a layout made of a single text view used as a tag label, where the root and tvLabel are
 * the same view. inflate builds it, optionally attaches it, and bind wraps it without any child
 * lookup, so no missing-view error can arise.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsFavourableTagItemNormalLayoutBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView tvLabel;

  private FanDealsGoodsFavourableTagItemNormalLayoutBinding(AppCompatTextView rootView,
      AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static FanDealsGoodsFavourableTagItemNormalLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FanDealsGoodsFavourableTagItemNormalLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_deals_goods_favourable_tag_item_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FanDealsGoodsFavourableTagItemNormalLayoutBinding bind(View rootView) {
    // The root is checked directly because casting null succeeds and would otherwise yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be this AppCompatTextView type; any other view throws ClassCastException here.
    AppCompatTextView tvLabel = (AppCompatTextView) rootView;

    return new FanDealsGoodsFavourableTagItemNormalLayoutBinding((AppCompatTextView) rootView,
        tvLabel);
  }
}
