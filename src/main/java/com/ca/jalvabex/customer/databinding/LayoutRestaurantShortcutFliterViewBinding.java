/*
 * Binds the more-icon, count text and list of the restaurant shortcut filter layout as typed
 * fields. inflate adds the layout's views to the given parent, and bind then looks the three views
 * up under that parent, which is kept as the root. Construction is all-or-nothing: the private
 * constructor runs only after every lookup has returned a view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutRestaurantShortcutFliterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView restaurantFilterMore;

  @NonNull
  public final TextView restaurantFilterNumber;

  @NonNull
  public final RecyclerView restaurantFilterRv;

  private LayoutRestaurantShortcutFliterViewBinding(@NonNull View rootView,
      @NonNull ImageView restaurantFilterMore, @NonNull TextView restaurantFilterNumber,
      @NonNull RecyclerView restaurantFilterRv) {
    this.rootView = rootView;
    this.restaurantFilterMore = restaurantFilterMore;
    this.restaurantFilterNumber = restaurantFilterNumber;
    this.restaurantFilterRv = restaurantFilterRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantShortcutFliterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the argument name,
    // since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_restaurant_shortcut_fliter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRestaurantShortcutFliterViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order more, number, list. The first one that returns null breaks out, so
    // the error names that view even if later ones are missing too.
    missingId: {
      id = R.id.restaurant_filter_more;
      ImageView restaurantFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterMore == null) {
        break missingId;
      }

      id = R.id.restaurant_filter_number;
      TextView restaurantFilterNumber = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterNumber == null) {
        break missingId;
      }

      id = R.id.restaurant_filter_rv;
      RecyclerView restaurantFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterRv == null) {
        break missingId;
      }

      return new LayoutRestaurantShortcutFliterViewBinding(rootView, restaurantFilterMore,
          restaurantFilterNumber, restaurantFilterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
