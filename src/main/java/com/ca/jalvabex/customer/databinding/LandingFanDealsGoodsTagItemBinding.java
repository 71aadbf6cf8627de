/*
 * Wraps landing_fan_deals_goods_tag_item, whose root is a single AppCompatTextView. tvGoodsTagItem
 * and getRoot therefore refer to the same view, and bind needs no ID lookups.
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

public final class LandingFanDealsGoodsTagItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGoodsTagItem;

  private LandingFanDealsGoodsTagItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGoodsTagItem) {
    this.rootView = rootView;
    this.tvGoodsTagItem = tvGoodsTagItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the text view itself. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsTagItemBinding bind(@NonNull View rootView) {
    // Rejects null up front, since the casts below would accept null and produce a binding holding
    // null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not this AppCompatTextView type.
    AppCompatTextView tvGoodsTagItem = (AppCompatTextView) rootView;

    return new LandingFanDealsGoodsTagItemBinding((AppCompatTextView) rootView, tvGoodsTagItem);
  }
}
