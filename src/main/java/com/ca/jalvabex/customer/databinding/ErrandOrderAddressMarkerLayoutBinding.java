/*
 * Binds a small address marker made of a point image and an address text inside a ConstraintLayout
 * root. inflate builds the root and attaches it only when asked. bind then resolves the two
 * children in order and, if either is absent, throws with the missing resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderAddressMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivErrandOrderMarkerPoint;

  /**
   * Uses the project's own AppCompatTextView from the common widgets package, not the androidx
   * class.
   */
  @NonNull
  public final AppCompatTextView tvErrandOrderAddressMarker;

  private ErrandOrderAddressMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivErrandOrderMarkerPoint,
      @NonNull AppCompatTextView tvErrandOrderAddressMarker) {
    this.rootView = rootView;
    this.ivErrandOrderMarkerPoint = ivErrandOrderMarkerPoint;
    this.tvErrandOrderAddressMarker = tvErrandOrderAddressMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.errand_order_address_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderAddressMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first, so if both views are missing the error names
    // iv_errand_order_marker_point.
    missingId: {
      id = R.id.iv_errand_order_marker_point;
      AppCompatImageView ivErrandOrderMarkerPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivErrandOrderMarkerPoint == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_address_marker;
      AppCompatTextView tvErrandOrderAddressMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderAddressMarker == null) {
        break missingId;
      }

      // The root's type is checked only here, after both lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ErrandOrderAddressMarkerLayoutBinding((ConstraintLayout) rootView,
          ivErrandOrderMarkerPoint, tvErrandOrderAddressMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
