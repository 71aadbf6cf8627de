package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/** The type Item confirm order shared delivery address binding. */
public final class ItemConfirmOrderSharedDeliveryAddressBinding implements ViewBinding {
  /**
   * Declared as FrameLayout; bind casts the root, so the layout root must be a FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvDistanceNear;

  @NonNull public final TextView tvFullAddressSharedDelivery;

  private ItemConfirmOrderSharedDeliveryAddressBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView tvDistanceNear,
      @NonNull TextView tvFullAddressSharedDelivery) {
    this.rootView = rootView;
    this.tvDistanceNear = tvDistanceNear;
    this.tvFullAddressSharedDelivery = tvFullAddressSharedDelivery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item confirm order shared delivery address binding.
   *
   * @param inflater the inflater
   * @return the item confirm order shared delivery address binding
   */
  @NonNull
  public static ItemConfirmOrderSharedDeliveryAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the view if needed.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item confirm order shared delivery address binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item confirm order shared delivery address binding
   */
  @NonNull
  public static ItemConfirmOrderSharedDeliveryAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, whatever the parent is.
    View root = inflater.inflate(R.layout.item_confirm_order_shared_delivery_address, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item confirm order shared delivery address binding.
   *
   * @param rootView the root view
   * @return the item confirm order shared delivery address binding
   */
  @NonNull
  public static ItemConfirmOrderSharedDeliveryAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // tv_distance_near is checked before the address view, so when both are missing only this id
      // is reported.
      id = R.id.tv_distance_near;
      TextView tvDistanceNear = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNear == null) {
        break missingId;
      }

      id = R.id.tv_full_address_shared_delivery;
      TextView tvFullAddressSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddressSharedDelivery == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new ItemConfirmOrderSharedDeliveryAddressBinding(
          (FrameLayout) rootView, tvDistanceNear, tvFullAddressSharedDelivery);
    }
    // Converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
