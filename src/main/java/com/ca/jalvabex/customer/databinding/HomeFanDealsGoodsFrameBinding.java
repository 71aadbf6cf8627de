/*
 * Wraps a parent view after the goods frame layout has been inflated into it; the binding exposes
 * no child fields, only the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class HomeFanDealsGoodsFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeFanDealsGoodsFrameBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFanDealsGoodsFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind receives parent
    // rather than a new view, so getRoot returns exactly what the caller passed in.
    inflater.inflate(R.layout.home_fan_deals_goods_frame, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFanDealsGoodsFrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFanDealsGoodsFrameBinding((View) rootView);
  }
}
