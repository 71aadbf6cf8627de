/*
 * Binds the restaurant_detail_dialog_integral tree: a LinearLayout root and one required TextView.
 * inflate builds the tree, optionally attaching it to a parent, and bind wraps it, so the single
 * field is non-null in any returned instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailDialogIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView restaurantDetailDialogIntegralInfo;

  private RestaurantDetailDialogIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView restaurantDetailDialogIntegralInfo) {
    this.rootView = rootView;
    this.restaurantDetailDialogIntegralInfo = restaurantDetailDialogIntegralInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDialogIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailDialogIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only through the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_detail_dialog_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDialogIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this view is missing, control leaves the block and the exception names
      // restaurant_detail_dialog_integral_info. Otherwise the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      id = R.id.restaurant_detail_dialog_integral_info;
      TextView restaurantDetailDialogIntegralInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDetailDialogIntegralInfo == null) {
        break missingId;
      }

      return new RestaurantDetailDialogIntegralBinding((LinearLayout) rootView,
          restaurantDetailDialogIntegralInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
