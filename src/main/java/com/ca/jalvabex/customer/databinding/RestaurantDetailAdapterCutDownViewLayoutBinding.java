/*
 * Binds a countdown layout with separate hour, minute and second text views. The layout is
 * inflated directly into a required parent, which then serves as the binding's root. bind looks
 * the three texts up in that order and either returns them together or throws naming the first one
 * absent.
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

public final class RestaurantDetailAdapterCutDownViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodCutDownHour;

  @NonNull
  public final AppCompatTextView tvGoodCutDownMinute;

  @NonNull
  public final AppCompatTextView tvGoodCutDownSecond;

  private RestaurantDetailAdapterCutDownViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodCutDownHour,
      @NonNull AppCompatTextView tvGoodCutDownMinute,
      @NonNull AppCompatTextView tvGoodCutDownSecond) {
    this.rootView = rootView;
    this.tvGoodCutDownHour = tvGoodCutDownHour;
    this.tvGoodCutDownMinute = tvGoodCutDownMinute;
    this.tvGoodCutDownSecond = tvGoodCutDownSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailAdapterCutDownViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check because parent is both the inflation target and the root passed to bind; a
    // null parent throws NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent by default, so the rootView bind receives is the caller's container, and
    // getRoot returns that container rather than a view created here.
    inflater.inflate(R.layout.restaurant_detail_adapter_cut_down_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailAdapterCutDownViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With hour and minute present but second missing, all three lookups run and id ends at
      // tv_good_cut_down_second, which the exception names.
      id = R.id.tv_good_cut_down_hour;
      AppCompatTextView tvGoodCutDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCutDownHour == null) {
        break missingId;
      }

      id = R.id.tv_good_cut_down_minute;
      AppCompatTextView tvGoodCutDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCutDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_good_cut_down_second;
      AppCompatTextView tvGoodCutDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCutDownSecond == null) {
        break missingId;
      }

      // The root stays a plain View with no cast, so any ViewGroup parent is accepted as the root.
      return new RestaurantDetailAdapterCutDownViewLayoutBinding(rootView, tvGoodCutDownHour,
          tvGoodCutDownMinute, tvGoodCutDownSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
