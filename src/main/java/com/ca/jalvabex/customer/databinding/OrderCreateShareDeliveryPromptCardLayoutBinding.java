/*
 * Binds the shared-delivery prompt card's description text and icon. inflate attaches the layout's
 * views into the given parent and binds against that parent, which then serves as the root. bind
 * finds both views by id in order and throws naming the first absent one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class OrderCreateShareDeliveryPromptCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is androidx's AppCompatTextView, not the same-named class from the common widgets
   * package, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView confirmOrderSharedDeliveryDesc;

  @NonNull
  public final GlideImageViewCompat confirmOrderSharedDeliveryIcon;

  private OrderCreateShareDeliveryPromptCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView confirmOrderSharedDeliveryDesc,
      @NonNull GlideImageViewCompat confirmOrderSharedDeliveryIcon) {
    this.rootView = rootView;
    this.confirmOrderSharedDeliveryDesc = confirmOrderSharedDeliveryDesc;
    this.confirmOrderSharedDeliveryIcon = confirmOrderSharedDeliveryIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateShareDeliveryPromptCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_share_delivery_prompt_card_layout, parent);
    // inflate's return value is not kept; the views now sit inside parent, so parent is what bind
    // searches.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateShareDeliveryPromptCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_order_shared_delivery_desc;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment rather than reaching the missing-view branch.
      AppCompatTextView confirmOrderSharedDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSharedDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.confirm_order_shared_delivery_icon;
      GlideImageViewCompat confirmOrderSharedDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSharedDeliveryIcon == null) {
        break missingId;
      }

      return new OrderCreateShareDeliveryPromptCardLayoutBinding(rootView,
          confirmOrderSharedDeliveryDesc, confirmOrderSharedDeliveryIcon);
    }
    // On a break, id names the view that was not found; if the description is missing, the icon is
    // never looked up, so only the first absence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
