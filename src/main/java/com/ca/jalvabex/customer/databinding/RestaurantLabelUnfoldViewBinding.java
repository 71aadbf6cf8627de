/*
 * Wraps the restaurant_label_unfold_view layout, whose single AdapterLinearlayout is both the root
 * and the only exposed view. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an existing view to bind, which casts it and builds the holder.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantLabelUnfoldViewBinding implements ViewBinding {
  @NonNull
  private final AdapterLinearlayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root twice, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final AdapterLinearlayout restaurantItemTagFlowUnfold;

  private RestaurantLabelUnfoldViewBinding(@NonNull AdapterLinearlayout rootView,
      @NonNull AdapterLinearlayout restaurantItemTagFlowUnfold) {
    this.rootView = rootView;
    this.restaurantItemTagFlowUnfold = restaurantItemTagFlowUnfold;
  }

  @Override
  @NonNull
  public AdapterLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLabelUnfoldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantLabelUnfoldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so attaching is decided below; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.restaurant_label_unfold_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantLabelUnfoldViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an AdapterLinearlayout.
    AdapterLinearlayout restaurantItemTagFlowUnfold = (AdapterLinearlayout) rootView;

    return new RestaurantLabelUnfoldViewBinding((AdapterLinearlayout) rootView,
        restaurantItemTagFlowUnfold);
  }
}
