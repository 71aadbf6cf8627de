/*
 * Binds a card layout that is inflated straight into a caller-supplied parent, so the parent
 * itself serves as the binding's root and getRoot returns it. inflate requires a non-null parent,
 * inflates and attaches in one call, then passes parent to bind. bind looks up three required
 * descendants in order and throws if any is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryTimeView;

public final class RestaurantDetailShareDeliveryTimeCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView shareDeliveryCompleteTime;

  @NonNull
  public final ShareDeliveryTimeView shareDeliveryTime;

  private RestaurantDetailShareDeliveryTimeCardViewBinding(@NonNull View rootView,
      @NonNull TextView deliveryTime, @NonNull TextView shareDeliveryCompleteTime,
      @NonNull ShareDeliveryTimeView shareDeliveryTime) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.shareDeliveryCompleteTime = shareDeliveryCompleteTime;
    this.shareDeliveryTime = shareDeliveryTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimeCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent is rejected up front because the layout is always attached into it, and the
    // parent then becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null here.
    // Its return value is not kept, since bind searches from parent.
    inflater.inflate(R.layout.restaurant_detail_share_delivery_time_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimeCardViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed. For example, if
    // share_delivery_complete_time is absent, the exception names that id and share_delivery_time
    // is never searched.
    missingId: {
      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.share_delivery_complete_time;
      TextView shareDeliveryCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (shareDeliveryCompleteTime == null) {
        break missingId;
      }

      id = R.id.share_delivery_time;
      ShareDeliveryTimeView shareDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (shareDeliveryTime == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any parent type is accepted as root.
      return new RestaurantDetailShareDeliveryTimeCardViewBinding(rootView, deliveryTime,
          shareDeliveryCompleteTime, shareDeliveryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
