/*
 * Holds the restaurant_detail_dialog_discount_info_layout tree, a LinearLayout root with a
 * required text view and a GlideImageViewCompat icon. Inflation goes through the three-argument
 * inflate, which can attach the root to a parent, and then through bind. bind resolves
 * discount_content before discount_icon and returns a binding only if both exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailDialogDiscountInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView discountContent;

  @NonNull
  public final GlideImageViewCompat discountIcon;

  private RestaurantDetailDialogDiscountInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView discountContent,
      @NonNull GlideImageViewCompat discountIcon) {
    this.rootView = rootView;
    this.discountContent = discountContent;
    this.discountIcon = discountIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDialogDiscountInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailDialogDiscountInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attachment a separate step. The root
    // returned is always this inflated view, never the parent, so bind works on the layout's own
    // root.
    View root = inflater.inflate(R.layout.restaurant_detail_dialog_discount_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDialogDiscountInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When a view is missing, id still holds the failed ID as control leaves the block, and
      // getResourceName turns it into the name used in the message.
      id = R.id.discount_content;
      AppCompatTextView discountContent = ViewBindings.findChildViewById(rootView, id);
      if (discountContent == null) {
        break missingId;
      }

      id = R.id.discount_icon;
      GlideImageViewCompat discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new RestaurantDetailDialogDiscountInfoLayoutBinding((LinearLayout) rootView,
          discountContent, discountIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
