/*
 * Binds the confirm_order_shared_delivery_view layout, a LinearLayout root with one text view and
 * one image view, in the same way as the other bindings. The inflate overloads end in bind, which
 * checks both ids in order before building the instance. A missing id raises a
 * NullPointerException naming the resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderSharedDeliveryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmOrderSharedDeliveryDesc;

  @NonNull
  public final ImageView confirmOrderSharedDeliveryIcon;

  /**
   * Private and called only from bind after both lookups succeed, so neither field can hold null.
   */
  private ConfirmOrderSharedDeliveryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmOrderSharedDeliveryDesc,
      @NonNull ImageView confirmOrderSharedDeliveryIcon) {
    this.rootView = rootView;
    this.confirmOrderSharedDeliveryDesc = confirmOrderSharedDeliveryDesc;
    this.confirmOrderSharedDeliveryIcon = confirmOrderSharedDeliveryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderSharedDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderSharedDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually, so the returned root stays the
    // LinearLayout. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.confirm_order_shared_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderSharedDeliveryViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still held in `id`.
    int id;
    // The description id is checked first. If both ids are missing, the error names
    // confirm_order_shared_delivery_desc.
    missingId: {
      id = R.id.confirm_order_shared_delivery_desc;
      TextView confirmOrderSharedDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSharedDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.confirm_order_shared_delivery_icon;
      ImageView confirmOrderSharedDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSharedDeliveryIcon == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new ConfirmOrderSharedDeliveryViewBinding((LinearLayout) rootView,
          confirmOrderSharedDeliveryDesc, confirmOrderSharedDeliveryIcon);
    }
    // Converts the id that the break left behind into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
