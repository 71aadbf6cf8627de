/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than under
 * a root of their own. inflate adds the layout's views to parent and then binds parent itself, so
 * rootView and getRoot are that parent. bind finds the image, claim and name views among the
 * parent's descendants and throws a NullPointerException naming the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantChWecomProductLayoutBinding implements ViewBinding {
  /**
   * Typed as View, since it holds whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivWecomProductImage;

  @NonNull
  public final AppCompatTextView tvWecomProductClaimNow;

  @NonNull
  public final AppCompatTextView tvWecomProductName;

  private RestaurantChWecomProductLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivWecomProductImage,
      @NonNull AppCompatTextView tvWecomProductClaimNow,
      @NonNull AppCompatTextView tvWecomProductName) {
    this.rootView = rootView;
    this.ivWecomProductImage = ivWecomProductImage;
    this.tvWecomProductClaimNow = tvWecomProductClaimNow;
    this.tvWecomProductName = tvWecomProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views need an existing container to be
   * added to.
   */
  @NonNull
  public static RestaurantChWecomProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, the inflater attaches the new views to
    // parent, so parent becomes the binding's root.
    inflater.inflate(R.layout.restaurant_ch_wecom_product_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantChWecomProductLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.iv_wecom_product_image;
      GlideImageViewCompat ivWecomProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWecomProductImage == null) {
        break missingId;
      }

      id = R.id.tv_wecom_product_claim_now;
      AppCompatTextView tvWecomProductClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomProductClaimNow == null) {
        break missingId;
      }

      id = R.id.tv_wecom_product_name;
      AppCompatTextView tvWecomProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomProductName == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View works as long as the three ids are found
      // beneath it.
      return new RestaurantChWecomProductLayoutBinding(rootView, ivWecomProductImage,
          tvWecomProductClaimNow, tvWecomProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
