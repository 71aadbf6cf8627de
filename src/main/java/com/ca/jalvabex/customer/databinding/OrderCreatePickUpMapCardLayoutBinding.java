/*
 * Binds a pick-up map card: a bubble layout with a restaurant logo image, a text view for the
 * pick-up distance and a plain indicator view. inflate drops the card layout's children into the
 * supplied parent and binds the parent as the root. bind searches for the four children in the
 * order bubble, logo, distance, indicator. It returns a populated binding or throws with the
 * resource name of the first one not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreatePickUpMapCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BubbleLayout blLogo;

  @NonNull
  public final GlideImageViewCompat ivRestaurantLogo;

  @NonNull
  public final AppCompatTextView tvPickUpDistance;

  /**
   * Declared as a plain View, so any view class with ID v_indicator_icon satisfies bind.
   */
  @NonNull
  public final View vIndicatorIcon;

  private OrderCreatePickUpMapCardLayoutBinding(@NonNull View rootView,
      @NonNull BubbleLayout blLogo, @NonNull GlideImageViewCompat ivRestaurantLogo,
      @NonNull AppCompatTextView tvPickUpDistance, @NonNull View vIndicatorIcon) {
    this.rootView = rootView;
    this.blLogo = blLogo;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.tvPickUpDistance = tvPickUpDistance;
    this.vIndicatorIcon = vIndicatorIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePickUpMapCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With the two-argument inflate, a non-null parent means the views are attached. The returned
    // view is ignored, and the parent is what bind receives.
    inflater.inflate(R.layout.order_create_pick_up_map_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePickUpMapCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches beneath rootView's children rather than matching rootView itself.
    // ivRestaurantLogo can therefore sit inside blLogo and still be found, as long as both are
    // descendants of the root.
    missingId: {
      id = R.id.bl_logo;
      BubbleLayout blLogo = ViewBindings.findChildViewById(rootView, id);
      if (blLogo == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_logo;
      GlideImageViewCompat ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_distance;
      AppCompatTextView tvPickUpDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDistance == null) {
        break missingId;
      }

      id = R.id.v_indicator_icon;
      View vIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorIcon == null) {
        break missingId;
      }

      return new OrderCreatePickUpMapCardLayoutBinding(rootView, blLogo, ivRestaurantLogo,
          tvPickUpDistance, vIndicatorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
