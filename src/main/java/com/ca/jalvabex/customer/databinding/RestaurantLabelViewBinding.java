/*
 * Holds the restaurant_label_view layout, a lone TextView that serves as both root and label;
 * inflate builds it from the resource and bind casts an existing view.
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

public final class RestaurantLabelViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to rootView, since bind hands the same cast view to both constructor slots.
   */
  @NonNull
  public final TextView restaurantLabelTv;

  private RestaurantLabelViewBinding(@NonNull TextView rootView,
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
  public static RestaurantLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the flag only controls the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.restaurant_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantLabelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView restaurantLabelTv = (TextView) rootView;

    return new RestaurantLabelViewBinding((TextView) rootView, restaurantLabelTv);
  }
}
