/*
 * Binds a layout made of a single TextView, which serves both as the root and as the
 * restaurantLabelTv field. The inflate overloads build it, attach it only when asked, and pass it
 * to bind, which only checks and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class PursuitLandingRestaurantLabelViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView restaurantLabelTv;

  private PursuitLandingRestaurantLabelViewBinding(@NonNull TextView rootView,
      @NonNull TextView restaurantLabelTv) {
    this.rootView = rootView;
    this.restaurantLabelTv = restaurantLabelTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitLandingRestaurantLabelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitLandingRestaurantLabelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.pursuit_landing_restaurant_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitLandingRestaurantLabelViewBinding bind(@NonNull View rootView) {
    // The annotation does not block a null at run time, so a null root is rejected here with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // restaurantLabelTv is the root itself, so setting text on it changes the root. The cast
    // throws ClassCastException for a root that is not a TextView.
    TextView restaurantLabelTv = (TextView) rootView;

    return new PursuitLandingRestaurantLabelViewBinding((TextView) rootView, restaurantLabelTv);
  }
}
