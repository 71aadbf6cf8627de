/*
 * Binds the in-store discount tag layout, a tag flow layout and an arrow image, to a
 * caller-supplied container. inflate puts the layout's views directly into parent and binds
 * parent, so getRoot returns that container. bind looks up both children and fails on whichever
 * one is found missing first.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantInstoreDiscountTagLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTagFlowLayout restaurantInstoreDiscountTagFlow;

  @NonNull
  public final AppCompatImageView tagArrowIv;

  private RestaurantInstoreDiscountTagLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTagFlowLayout restaurantInstoreDiscountTagFlow,
      @NonNull AppCompatImageView tagArrowIv) {
    this.rootView = rootView;
    this.restaurantInstoreDiscountTagFlow = restaurantInstoreDiscountTagFlow;
    this.tagArrowIv = tagArrowIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreDiscountTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop null at runtime, so this check fails with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent immediately, which is why bind
    // receives parent rather than an inflated root.
    inflater.inflate(R.layout.restaurant_instore_discount_tag_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreDiscountTagLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error can name the missing view.
    int id;
    // The flow layout is searched before the arrow, so if both are absent the error names
    // restaurant_instore_discount_tag_flow.
    missingId: {
      id = R.id.restaurant_instore_discount_tag_flow;
      MaterialTagFlowLayout restaurantInstoreDiscountTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInstoreDiscountTagFlow == null) {
        break missingId;
      }

      id = R.id.tag_arrow_iv;
      AppCompatImageView tagArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowIv == null) {
        break missingId;
      }

      return new RestaurantInstoreDiscountTagLayoutBinding(rootView, restaurantInstoreDiscountTagFlow,
          tagArrowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
