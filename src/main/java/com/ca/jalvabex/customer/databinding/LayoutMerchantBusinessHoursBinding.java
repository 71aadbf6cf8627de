/*
 * Gives typed, checked access to the views of the layout_merchant_business_hours layout resource.
 * Both inflate overloads end in bind. bind looks up each required child by id, stops at the first
 * one that is absent, and otherwise passes the found views to the private constructor. So an
 * instance exists only when the LinearLayout root and all four children are present. The object
 * holds nothing but these final references into one inflated view tree.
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

import com.ca.jalvabex.android.restaurant.detail.view.RestaurantSpecialBusinessTimeCardView;
import com.ca.jalvabex.customer.R;

public final class LayoutMerchantBusinessHoursBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached through getRoot, which callers use to attach or
   * show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBusinessHoursMerchant;

  @NonNull
  public final RestaurantSpecialBusinessTimeCardView specialTimeView;

  @NonNull
  public final TextView tvBusinessHoursMerchant;

  @NonNull
  public final View viewHourSpace;

  /**
   * The constructor is private, so every instance comes from bind and every field is non-null.
   */
  private LayoutMerchantBusinessHoursBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBusinessHoursMerchant,
      @NonNull RestaurantSpecialBusinessTimeCardView specialTimeView,
      @NonNull TextView tvBusinessHoursMerchant, @NonNull View viewHourSpace) {
    this.rootView = rootView;
    this.llBusinessHoursMerchant = llBusinessHoursMerchant;
    this.specialTimeView = specialTimeView;
    this.tvBusinessHoursMerchant = tvBusinessHoursMerchant;
    this.viewHourSpace = viewHourSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantBusinessHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it would return the parent
    // rather than the layout root, and bind needs the root. Passing parent still lets it build
    // matching layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_merchant_business_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantBusinessHoursBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order. ViewBindings.findChildViewById searches the root's children, not
    // the root itself. Its generic result is cast to the declared type, so a view of another class
    // under that id throws ClassCastException before the constructor is reached.
    missingId: {
      id = R.id.ll_business_hours_merchant;
      LinearLayout llBusinessHoursMerchant = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessHoursMerchant == null) {
        break missingId;
      }

      id = R.id.special_time_view;
      RestaurantSpecialBusinessTimeCardView specialTimeView = ViewBindings.findChildViewById(rootView, id);
      if (specialTimeView == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_merchant;
      TextView tvBusinessHoursMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursMerchant == null) {
        break missingId;
      }

      id = R.id.view_hour_space;
      View viewHourSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewHourSpace == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutMerchantBusinessHoursBinding((LinearLayout) rootView,
          llBusinessHoursMerchant, specialTimeView, tvBusinessHoursMerchant, viewHourSpace);
    }
    // Example: if only special_time_view is absent, id still holds R.id.special_time_view and the
    // message reads "Missing required view with ID: <package>:id/special_time_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
