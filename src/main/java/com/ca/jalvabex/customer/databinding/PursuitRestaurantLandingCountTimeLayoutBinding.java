/*
 * Binds a two-field countdown of minute and second text views that are inflated directly into a
 * required parent. The parent acts as the root. bind checks both text views in order and throws
 * with the name of the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PursuitRestaurantLandingCountTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  private PursuitRestaurantLandingCountTimeLayoutBinding(@NonNull View rootView,
      @NonNull TextView minuteTv, @NonNull TextView secondTv) {
    this.rootView = rootView;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantLandingCountTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the views, which is why bind receives
    // parent and searches its children for the two ids.
    inflater.inflate(R.layout.pursuit_restaurant_landing_count_time_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PursuitRestaurantLandingCountTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      return new PursuitRestaurantLandingCountTimeLayoutBinding(rootView, minuteTv, secondTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
