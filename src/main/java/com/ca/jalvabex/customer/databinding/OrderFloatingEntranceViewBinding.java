/*
 * Binds two GlideImageViewCompat children that are inflated straight into a caller's container.
 * inflate adds the layout's contents to parent and binds parent itself, so the root is the
 * caller's view and both icons are found among its descendants. bind can also be run on a
 * container that already holds them, and it throws on the first id missing.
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

public final class OrderFloatingEntranceViewBinding implements ViewBinding {
  /**
   * A plain View, because it is whichever container was passed in rather than a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat homeFloatingIcon;

  @NonNull
  public final GlideImageViewCompat homeFloatingIconClose;

  private OrderFloatingEntranceViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat homeFloatingIcon,
      @NonNull GlideImageViewCompat homeFloatingIconClose) {
    this.rootView = rootView;
    this.homeFloatingIcon = homeFloatingIcon;
    this.homeFloatingIconClose = homeFloatingIconClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists. The views cannot be inflated without a container to receive
   * them.
   */
  @NonNull
  public static OrderFloatingEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" instead of letting a null container reach the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, and bind then searches parent for the two
    // icons.
    inflater.inflate(R.layout.order_floating_entrance_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderFloatingEntranceViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.home_floating_icon;
      GlideImageViewCompat homeFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingIcon == null) {
        break missingId;
      }

      // If home_floating_icon was found but this one is missing, the error names
      // home_floating_icon_close.
      id = R.id.home_floating_icon_close;
      GlideImageViewCompat homeFloatingIconClose = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingIconClose == null) {
        break missingId;
      }

      return new OrderFloatingEntranceViewBinding(rootView, homeFloatingIcon, homeFloatingIconClose);
    }
    // id holds the failing one of the two lookups, checked in declaration order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
