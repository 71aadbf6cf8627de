/*
 * Wraps a restaurant ad layout that is inflated straight into a caller-supplied container, giving
 * typed access to two GlideImageViewCompat and two AppCompatTextView children. inflate adds the
 * layout's views to parent and then passes parent itself to bind, so the binding's root is the
 * caller's container rather than a new view. bind resolves each child by id and either builds the
 * binding or throws naming the first id it could not find.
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

public final class FlowRestaurantAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView ivFlowRestaurantDiscounts;

  @NonNull
  public final GlideImageViewCompat ivFlowRestaurantLogo;

  @NonNull
  public final AppCompatTextView ivFlowRestaurantName;

  @NonNull
  public final GlideImageViewCompat ivFlowRestaurantPhoto;

  private FlowRestaurantAdsLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView ivFlowRestaurantDiscounts,
      @NonNull GlideImageViewCompat ivFlowRestaurantLogo,
      @NonNull AppCompatTextView ivFlowRestaurantName,
      @NonNull GlideImageViewCompat ivFlowRestaurantPhoto) {
    this.rootView = rootView;
    this.ivFlowRestaurantDiscounts = ivFlowRestaurantDiscounts;
    this.ivFlowRestaurantLogo = ivFlowRestaurantLogo;
    this.ivFlowRestaurantName = ivFlowRestaurantName;
    this.ivFlowRestaurantPhoto = ivFlowRestaurantPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowRestaurantAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the root later passed to bind, and no overload works
    // without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they are already its children
    // when bind searches it.
    inflater.inflate(R.layout.flow_restaurant_ads_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FlowRestaurantAdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the missing view. For
    // example, if only the logo is absent, id holds R.id.iv_flow_restaurant_logo at the throw.
    // When several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_flow_restaurant_discounts;
      AppCompatTextView ivFlowRestaurantDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowRestaurantDiscounts == null) {
        break missingId;
      }

      id = R.id.iv_flow_restaurant_logo;
      GlideImageViewCompat ivFlowRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.iv_flow_restaurant_name;
      AppCompatTextView ivFlowRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowRestaurantName == null) {
        break missingId;
      }

      id = R.id.iv_flow_restaurant_photo;
      GlideImageViewCompat ivFlowRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowRestaurantPhoto == null) {
        break missingId;
      }

      return new FlowRestaurantAdsLayoutBinding(rootView, ivFlowRestaurantDiscounts,
          ivFlowRestaurantLogo, ivFlowRestaurantName, ivFlowRestaurantPhoto);
    }
    // Reached only through a break; turns the remembered numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
