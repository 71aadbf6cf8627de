/*
 * Binds a list item layout that consists of a single text view, so the root and tvName are one
 * object. inflate creates it, optionally attaches it to a parent, and bind wraps it with no child
 * lookups, so no missing-view error can arise.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsFilterListItemLayoutBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView tvName;

  private FanDealsGoodsFilterListItemLayoutBinding(AppCompatTextView rootView,
      AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static FanDealsGoodsFilterListItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FanDealsGoodsFilterListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_deals_goods_filter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FanDealsGoodsFilterListItemLayoutBinding bind(View rootView) {
    // The check matters because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be this AppCompatTextView type; any other view throws ClassCastException here.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new FanDealsGoodsFilterListItemLayoutBinding((AppCompatTextView) rootView, tvName);
  }
}
