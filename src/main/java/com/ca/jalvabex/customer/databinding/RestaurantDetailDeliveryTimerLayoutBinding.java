/*
 * Wraps the restaurant_detail_delivery_timer_layout tree: a LinearLayout root with a
 * GlideImageView icon and a text view, both required. The inflate overloads create the tree and
 * route it through bind, which is also the entry point for an existing tree. bind fails with a
 * NullPointerException naming the first missing ID.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailDeliveryTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView promptIcon;

  @NonNull
  public final AppCompatTextView promptTv;

  private RestaurantDetailDeliveryTimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView promptIcon, @NonNull AppCompatTextView promptTv) {
    this.rootView = rootView;
    this.promptIcon = promptIcon;
    this.promptTv = promptTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDeliveryTimerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailDeliveryTimerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters without the root being attached. addView then
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_delivery_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDeliveryTimerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the message below reports prompt_icon if
      // the icon is absent, and reports prompt_tv only if the icon was found.
      id = R.id.prompt_icon;
      GlideImageView promptIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptIcon == null) {
        break missingId;
      }

      id = R.id.prompt_tv;
      AppCompatTextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException after
      // both lookups succeed.
      return new RestaurantDetailDeliveryTimerLayoutBinding((LinearLayout) rootView, promptIcon,
          promptTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
