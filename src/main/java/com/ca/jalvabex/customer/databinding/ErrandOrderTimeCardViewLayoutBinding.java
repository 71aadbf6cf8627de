/*
 * Binds the errand time card, whose layout content is inflated directly into a caller's parent
 * that then acts as the root. inflate rejects a null parent, attaches the content to it and passes
 * the parent to bind. bind looks up an arrow image, an icon image and the delivery and pickup time
 * texts by id in that order, and throws a NullPointerException naming the first id it cannot find.
 * No cast is made, so the root keeps the plain View type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderTimeCardViewLayoutBinding implements ViewBinding {
  /**
   * Is the parent given to inflate, or the view given to bind, so getRoot returns a container this
   * class did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvErrandOrderDeliveryTime;

  @NonNull
  public final AppCompatTextView tvErrandOrderPickupTime;

  private ErrandOrderTimeCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvErrandOrderDeliveryTime,
      @NonNull AppCompatTextView tvErrandOrderPickupTime) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.ivIcon = ivIcon;
    this.tvErrandOrderDeliveryTime = tvErrandOrderDeliveryTime;
    this.tvErrandOrderPickupTime = tvErrandOrderPickupTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderTimeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails at once with the name "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the content to parent, so bind below searches the parent for
    // the four views.
    inflater.inflate(R.layout.errand_order_time_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderTimeCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The order is ic_arrow, iv_icon, delivery time, then pickup time; with only the pickup text
    // missing, the first three succeed, id ends as tv_errand_order_pickup_time and the message
    // names it.
    missingId: {
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_delivery_time;
      AppCompatTextView tvErrandOrderDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_pickup_time;
      AppCompatTextView tvErrandOrderPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderPickupTime == null) {
        break missingId;
      }

      return new ErrandOrderTimeCardViewLayoutBinding(rootView, icArrow, ivIcon,
          tvErrandOrderDeliveryTime, tvErrandOrderPickupTime);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
