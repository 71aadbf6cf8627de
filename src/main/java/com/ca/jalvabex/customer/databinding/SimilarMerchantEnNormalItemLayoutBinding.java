/*
 * Binds similar_merchant_en_normal_item_layout, whose root view is a NormalRestaurantWidget.
 * getRoot and vSimilarMerchantItem refer to the same object, so either can be used. Both inflate
 * overloads end in bind, which rejects null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantWidget;

public final class SimilarMerchantEnNormalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NormalRestaurantWidget rootView;

  @NonNull
  public final NormalRestaurantWidget vSimilarMerchantItem;

  private SimilarMerchantEnNormalItemLayoutBinding(@NonNull NormalRestaurantWidget rootView,
      @NonNull NormalRestaurantWidget vSimilarMerchantItem) {
    this.rootView = rootView;
    this.vSimilarMerchantItem = vSimilarMerchantItem;
  }

  @NonNull
  @Override
  public NormalRestaurantWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarMerchantEnNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMerchantEnNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; adding happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.similar_merchant_en_normal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMerchantEnNormalItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the cast root rather than a looked-up child, so a root of any other type throws
    // ClassCastException here.
    NormalRestaurantWidget vSimilarMerchantItem = (NormalRestaurantWidget) rootView;

    return new SimilarMerchantEnNormalItemLayoutBinding((NormalRestaurantWidget) rootView,
        vSimilarMerchantItem);
  }
}
