/*
 * Binds a tag chip layout rooted in a FrameLayout that holds an icon image and a discount text
 * view. Both inflate overloads create the views without attaching them, optionally add the root to
 * a parent, and then hand the root to bind. bind looks up both children and fails on the first one
 * that is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDiscountTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTagIcon;

  @NonNull
  public final AppCompatTextView tvDiscount;

  private RestaurantDiscountTagItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTagIcon, @NonNull AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDiscountTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDiscountTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_discount_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDiscountTagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the first missing child.
      // For example, if only tv_discount is absent, the message reports tv_discount.
      id = R.id.iv_tag_icon;
      AppCompatImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new RestaurantDiscountTagItemLayoutBinding((FrameLayout) rootView, ivTagIcon,
          tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
