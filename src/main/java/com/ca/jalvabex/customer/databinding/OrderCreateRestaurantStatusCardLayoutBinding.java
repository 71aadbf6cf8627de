/*
 * Binds a status card's icon and text into typed fields. inflate adds the layout's views into the
 * given parent and passes that same parent to bind, so the parent becomes the binding's root. bind
 * looks the two views up under that root in a fixed order and throws, naming the id, as soon as
 * one is not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateRestaurantStatusCardLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent rather than a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat statusIcon;

  @NonNull
  public final AppCompatTextView statusTextTv;

  private OrderCreateRestaurantStatusCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat statusIcon, @NonNull AppCompatTextView statusTextTv) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusTextTv = statusTextTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateRestaurantStatusCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so calling inflate
    // twice on the same parent adds a second copy.
    inflater.inflate(R.layout.order_create_restaurant_status_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateRestaurantStatusCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.status_icon;
      GlideImageViewCompat statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text_tv;
      AppCompatTextView statusTextTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTextTv == null) {
        break missingId;
      }

      return new OrderCreateRestaurantStatusCardLayoutBinding(rootView, statusIcon, statusTextTv);
    }
    // id still holds the lookup that failed; with the icon found but the text missing, this yields
    // the status_text_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
