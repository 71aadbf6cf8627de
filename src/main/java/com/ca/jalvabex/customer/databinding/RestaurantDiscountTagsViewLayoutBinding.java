/*
 * Binds a merge-style tags strip made of a MaterialTagFlowLayout and an arrow image. inflate adds
 * the layout's children directly to the given parent and then binds that parent. As a result,
 * getRoot returns the caller's own view rather than a newly created one.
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

public final class RestaurantDiscountTagsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTagFlowLayout discountTagsFlowLayout;

  @NonNull
  public final AppCompatImageView ivTagArrow;

  private RestaurantDiscountTagsViewLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTagFlowLayout discountTagsFlowLayout, @NonNull AppCompatImageView ivTagArrow) {
    this.rootView = rootView;
    this.discountTagsFlowLayout = discountTagsFlowLayout;
    this.ivTagArrow = ivTagArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDiscountTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because a merge layout can only be inflated into an existing
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_discount_tags_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDiscountTagsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in order, flow layout first. If both are missing, the exception names
      // discount_tags_flow_layout, because the block exits at the first null.
      id = R.id.discount_tags_flow_layout;
      MaterialTagFlowLayout discountTagsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountTagsFlowLayout == null) {
        break missingId;
      }

      id = R.id.iv_tag_arrow;
      AppCompatImageView ivTagArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTagArrow == null) {
        break missingId;
      }

      return new RestaurantDiscountTagsViewLayoutBinding(rootView, discountTagsFlowLayout,
          ivTagArrow);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
