/*
 * Binds restaurant_limit_card_item_view, which holds a reason text and a time text. Here inflate
 * requires a parent, puts the layout's content directly into it and then binds the parent itself,
 * so getRoot returns the caller's ViewGroup. bind finds both texts under that root or throws,
 * naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantLimitCardItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvLimitReason;

  @NonNull
  public final AppCompatTextView tvLimitTime;

  private RestaurantLimitCardItemViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvLimitReason, @NonNull AppCompatTextView tvLimitTime) {
    this.rootView = rootView;
    this.tvLimitReason = tvLimitReason;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLimitCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the content must be added somewhere and bind
    // runs on the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the returned view is not used because the
    // lookups start from parent.
    inflater.inflate(R.layout.restaurant_limit_card_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantLimitCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_limit_reason;
      AppCompatTextView tvLimitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitReason == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      AppCompatTextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so unlike the cast-based bindings any view type can
      // serve as the root.
      return new RestaurantLimitCardItemViewBinding(rootView, tvLimitReason, tvLimitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
