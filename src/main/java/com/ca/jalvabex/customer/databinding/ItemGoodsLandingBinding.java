/*
 * Holds typed references to the twelve views of the item_goods_landing layout under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which looks up each child view
 * by id in declaration order. It constructs the binding only when every one is found. When one is
 * missing, its resource name goes into a NullPointerException and no binding is returned. The
 * public fields are final, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ItemGoodsLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView goodImg;

  @NonNull
  public final ImageView ivNewUserLabel;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Typed as plain View because bind stores this lookup without a cast, so whatever view carries
   * new_user_zone_line in the layout is accepted.
   */
  @NonNull
  public final View newUserZoneLine;

  @NonNull
  public final GlideImageView restaurantImg;

  @NonNull
  public final StrickTextView tvGoodDashPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodUnit;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final StrickTextView tvRestaurantShippingDashFee;

  @NonNull
  public final TextView tvRestaurantShippingFee;

  /**
   * Private, so only bind creates instances, after confirming each of the twelve lookups returned
   * a view.
   */
  private ItemGoodsLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView goodImg, @NonNull ImageView ivNewUserLabel,
      @NonNull ImageView ivPlus, @NonNull View newUserZoneLine,
      @NonNull GlideImageView restaurantImg, @NonNull StrickTextView tvGoodDashPrice,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodUnit,
      @NonNull TextView tvRestaurantName, @NonNull StrickTextView tvRestaurantShippingDashFee,
      @NonNull TextView tvRestaurantShippingFee) {
    this.rootView = rootView;
    this.goodImg = goodImg;
    this.ivNewUserLabel = ivNewUserLabel;
    this.ivPlus = ivPlus;
    this.newUserZoneLine = newUserZoneLine;
    this.restaurantImg = restaurantImg;
    this.tvGoodDashPrice = tvGoodDashPrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodUnit = tvGoodUnit;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantShippingDashFee = tvRestaurantShippingDashFee;
    this.tvRestaurantShippingFee = tvRestaurantShippingFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the inflated root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root LayoutParams of the parent's
    // type. The manual addView afterwards keeps the return value as the new root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_goods_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLandingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks straight to the throw after this block, skipping the
    // remaining lookups.
    missingId: {
      // The order of these lookups decides which id is reported. If good_img and tv_good_unit are
      // both missing, id is still R.id.good_img when the first break fires, so only good_img is
      // named.
      id = R.id.good_img;
      GlideImageView goodImg = (GlideImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.iv_new_user_label;
      ImageView ivNewUserLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserLabel == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.new_user_zone_line;
      // No cast here, unlike the other lookups; a view of the wrong type under any other id fails
      // with ClassCastException at its cast, not with the NullPointerException below.
      View newUserZoneLine = ViewBindings.findChildViewById(rootView, id);
      if (newUserZoneLine == null) {
        break missingId;
      }

      id = R.id.restaurant_img;
      GlideImageView restaurantImg = (GlideImageView) ViewBindings.findChildViewById(rootView, id);
      if (restaurantImg == null) {
        break missingId;
      }

      id = R.id.tv_good_dash_price;
      StrickTextView tvGoodDashPrice = (StrickTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_unit;
      TextView tvGoodUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodUnit == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_shipping_dash_fee;
      StrickTextView tvRestaurantShippingDashFee = (StrickTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantShippingDashFee == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_shipping_fee;
      TextView tvRestaurantShippingFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantShippingFee == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ItemGoodsLandingBinding((ConstraintLayout) rootView, goodImg, ivNewUserLabel,
          ivPlus, newUserZoneLine, restaurantImg, tvGoodDashPrice, tvGoodName, tvGoodPrice,
          tvGoodUnit, tvRestaurantName, tvRestaurantShippingDashFee, tvRestaurantShippingFee);
    }
    // Turns the failing id into its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
