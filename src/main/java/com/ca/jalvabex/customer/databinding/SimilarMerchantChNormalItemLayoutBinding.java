/*
 * Binds similar_merchant_ch_normal_item_layout, whose root view is a RestaurantItemViewV2. getRoot
 * and vSimilarMerchantItem return the same object, so either can be used. Both inflate overloads
 * feed bind, which rejects null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2;

public final class SimilarMerchantChNormalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantItemViewV2 rootView;

  @NonNull
  public final RestaurantItemViewV2 vSimilarMerchantItem;

  private SimilarMerchantChNormalItemLayoutBinding(@NonNull RestaurantItemViewV2 rootView,
      @NonNull RestaurantItemViewV2 vSimilarMerchantItem) {
    this.rootView = rootView;
    this.vSimilarMerchantItem = vSimilarMerchantItem;
  }

  @NonNull
  @Override
  public RestaurantItemViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarMerchantChNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMerchantChNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; when attachToParent is true it must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.similar_merchant_ch_normal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMerchantChNormalItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is made; the cast root itself becomes the field, and a root of another type
    // throws ClassCastException.
    RestaurantItemViewV2 vSimilarMerchantItem = (RestaurantItemViewV2) rootView;

    return new SimilarMerchantChNormalItemLayoutBinding((RestaurantItemViewV2) rootView,
        vSimilarMerchantItem);
  }
}
