/*
 * Binds restaurant_filter_item, a LinearLayout row with an arrow image, an icon image and a label.
 * bind resolves arrowIV, iv_icon and labelTV by ID beneath the root and exposes the root a second
 * time as itemLayout, so the binding holds four public views. Any absent child stops bind with a
 * NullPointerException that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIV;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView labelTV;

  private RestaurantFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowIV, @NonNull LinearLayout itemLayout,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView labelTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.labelTV = labelTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching, when asked for, is done by the
    // addView below so the returned root is the row itself.
    View root = inflater.inflate(R.layout.restaurant_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFilterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = R.id.arrowIV;
      AppCompatImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      // itemLayout is the root itself, cast rather than looked up, because findChildViewById never
      // matches the view it starts from. itemLayout and getRoot() therefore return the same
      // object.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.labelTV;
      // labelTV has the imported widgets.basic AppCompatTextView type, not the androidx class with
      // the same simple name, so the layout must declare that type for this assignment to succeed.
      AppCompatTextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      return new RestaurantFilterItemBinding((LinearLayout) rootView, arrowIV, itemLayout, ivIcon,
          labelTV);
    }
    // If iv_icon is missing, the arrowIV already found is discarded and the message names iv_icon
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
