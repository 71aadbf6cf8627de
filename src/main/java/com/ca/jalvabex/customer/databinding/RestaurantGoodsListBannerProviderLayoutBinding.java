/*
 * Wraps a layout that holds a single banner child, exposing it as ivBanner next to its
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to parent, and then call bind. bind throws a NullPointerException naming the banner's ID if it
 * is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bgabanner.BGABanner;

import com.ca.jalvabex.customer.R;

public final class RestaurantGoodsListBannerProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner ivBanner;

  private RestaurantGoodsListBannerProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListBannerProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListBannerProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int layout = R.layout.restaurant_goods_list_banner_provider_layout;
    // Inflating with false returns the layout's own root, which bind needs; adding it to parent is
    // done separately, and a true flag with a null parent throws from addView.
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsListBannerProviderLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_banner;
      BGABanner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a ConstraintLayout; any other root type throws
      // a ClassCastException at this cast.
      return new RestaurantGoodsListBannerProviderLayoutBinding((ConstraintLayout) rootView,
          ivBanner);
    }
    // Turns the banner's numeric ID into its resource name, such as package:id/iv_banner, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
