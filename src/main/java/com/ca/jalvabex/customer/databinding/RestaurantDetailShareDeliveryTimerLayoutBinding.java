/*
 * Holds typed references to the four required children of a LinearLayout root, one of them a
 * ShareDeliveryTimeView. inflate creates the tree, optionally adds it to a parent and hands the
 * root to bind. bind looks up the children one by one and either returns a fully populated
 * instance or throws naming the first absent id. Because the constructor is private and only bind
 * calls it, no instance exists with a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryTimeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailShareDeliveryTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView shareDeliveryCompleteTime;

  @NonNull
  public final ImageView shareDeliveryIcon;

  @NonNull
  public final ShareDeliveryTimeView shareTimeView;

  private RestaurantDetailShareDeliveryTimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deliveryTime,
      @NonNull AppCompatTextView shareDeliveryCompleteTime, @NonNull ImageView shareDeliveryIcon,
      @NonNull ShareDeliveryTimeView shareTimeView) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.shareDeliveryCompleteTime = shareDeliveryCompleteTime;
    this.shareDeliveryIcon = shareDeliveryIcon;
    this.shareTimeView = shareTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is created without parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below runs only when attachToParent is true,
    // and parent must be non-null then.
    View root = inflater.inflate(R.layout.restaurant_detail_share_delivery_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. For
    // example, a layout lacking only share_time_view passes the first three checks, and the
    // exception names share_time_view.
    missingId: {
      id = R.id.delivery_time;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.share_delivery_complete_time;
      AppCompatTextView shareDeliveryCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (shareDeliveryCompleteTime == null) {
        break missingId;
      }

      id = R.id.share_delivery_icon;
      ImageView shareDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.share_time_view;
      ShareDeliveryTimeView shareTimeView = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeView == null) {
        break missingId;
      }

      // Casting to LinearLayout is what lets getRoot return that type. A different root type
      // throws ClassCastException here.
      return new RestaurantDetailShareDeliveryTimerLayoutBinding((LinearLayout) rootView, deliveryTime,
          shareDeliveryCompleteTime, shareDeliveryIcon, shareTimeView);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
