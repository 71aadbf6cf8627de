/*
 * Binds a countdown layout whose three text views are inflated straight into a caller-supplied
 * parent. The parent itself becomes the binding's root, so getRoot() returns the caller's
 * ViewGroup, and the text views are looked up among its children. There is no parentless inflate
 * overload, because the views need a container to be placed in.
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

public final class PursuitRestaurantCountTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView minuteTv;

  @NonNull
  public final AppCompatTextView secondTv;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private PursuitRestaurantCountTimeLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView minuteTv, @NonNull AppCompatTextView secondTv,
      @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantCountTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with an exception naming the argument, before any inflation
    // takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the layout's views to parent.
    // That is why binding is done against parent rather than against a separate inflated root.
    inflater.inflate(R.layout.pursuit_restaurant_count_time_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PursuitRestaurantCountTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.minute_tv;
      AppCompatTextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      AppCompatTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can serve as the root here, not only one particular
      // layout class.
      return new PursuitRestaurantCountTimeLayoutBinding(rootView, minuteTv, secondTv, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
