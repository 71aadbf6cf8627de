/*
 * Wraps one inflated LinearLayout and holds direct references to its three required child views so
 * callers skip repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. The constructor is private, so bind is the only way to get an instance. bind resolves
 * the children in a fixed order and throws before building anything if one is absent, so every
 * public field is non-null once an instance exists.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailShareDeliverySimplePromptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView shareDeliveryCompleteTime;

  @NonNull
  public final ImageView shareDeliveryIcon;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   */
  private RestaurantDetailShareDeliverySimplePromptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deliveryTime,
      @NonNull AppCompatTextView shareDeliveryCompleteTime, @NonNull ImageView shareDeliveryIcon) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.shareDeliveryCompleteTime = shareDeliveryCompleteTime;
    this.shareDeliveryIcon = shareDeliveryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailShareDeliverySimplePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailShareDeliverySimplePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent
    // without adding the view. The add happens below only when asked, so attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_share_delivery_simple_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailShareDeliverySimplePromptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block leaves it on the first
    // view not found, and the message below names that view.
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

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new RestaurantDetailShareDeliverySimplePromptLayoutBinding((LinearLayout) rootView, deliveryTime, shareDeliveryCompleteTime, shareDeliveryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
