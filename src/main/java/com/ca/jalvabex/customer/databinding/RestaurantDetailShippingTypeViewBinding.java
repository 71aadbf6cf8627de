/*
 * Wraps a ConstraintLayout root holding a plain background View and a MagicIndicator, both
 * required. inflate builds the tree and hands it to bind. bind finds the two ids in order and
 * throws naming the first absent one, so both public fields are non-null on any returned instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class RestaurantDetailShippingTypeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgShippingType;

  @NonNull
  public final MagicIndicator shippingTypeTab;

  private RestaurantDetailShippingTypeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgShippingType, @NonNull MagicIndicator shippingTypeTab) {
    this.rootView = rootView;
    this.bgShippingType = bgShippingType;
    this.shippingTypeTab = shippingTypeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailShippingTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailShippingTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_shipping_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailShippingTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // If bg_shipping_type is absent, the break leaves id at that value and shipping_type_tab is
    // never searched.
    missingId: {
      id = R.id.bg_shipping_type;
      View bgShippingType = ViewBindings.findChildViewById(rootView, id);
      if (bgShippingType == null) {
        break missingId;
      }

      id = R.id.shipping_type_tab;
      MagicIndicator shippingTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTab == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new RestaurantDetailShippingTypeViewBinding((ConstraintLayout) rootView,
          bgShippingType, shippingTypeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
