/*
 * Binds a layout whose root is itself its only text view, so getRoot and tvTagItem return the same
 * AppCompatTextView. Both inflate overloads end in bind, which casts the root without any lookup
 * by id.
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

public final class LandingFanDealsGoodsDetailPublicizeTagItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTagItem;

  private LandingFanDealsGoodsDetailPublicizeTagItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTagItem) {
    this.rootView = rootView;
    this.tvTagItem = tvTagItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsDetailPublicizeTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tag view is not attached and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsDetailPublicizeTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached, and the parent only provides LayoutParams; attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_detail_publicize_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsDetailPublicizeTagItemBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here. The root must itself be an AppCompatTextView, otherwise this
    // cast throws ClassCastException.
    AppCompatTextView tvTagItem = (AppCompatTextView) rootView;

    return new LandingFanDealsGoodsDetailPublicizeTagItemBinding((AppCompatTextView) rootView,
        tvTagItem);
  }
}
