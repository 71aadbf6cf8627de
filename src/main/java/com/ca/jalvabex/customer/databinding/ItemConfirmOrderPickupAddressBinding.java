package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/** The type Item confirm order pickup address binding. */
public final class ItemConfirmOrderPickupAddressBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as the root view, so llAddressCard and getRoot return the same LinearLayout.
   */
  @NonNull public final LinearLayout llAddressCard;

  @NonNull public final TextView tvFullAddressPickupPoint;

  private ItemConfirmOrderPickupAddressBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddressCard,
      @NonNull TextView tvFullAddressPickupPoint) {
    this.rootView = rootView;
    this.llAddressCard = llAddressCard;
    this.tvFullAddressPickupPoint = tvFullAddressPickupPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item confirm order pickup address binding.
   *
   * @param inflater the inflater
   * @return the item confirm order pickup address binding
   */
  @NonNull
  public static ItemConfirmOrderPickupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item confirm order pickup address binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item confirm order pickup address binding
   */
  @NonNull
  public static ItemConfirmOrderPickupAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so attaching stays under the control of the flag below.
    View root = inflater.inflate(R.layout.item_confirm_order_pickup_address, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item confirm order pickup address binding.
   *
   * @param rootView the root view
   * @return the item confirm order pickup address binding
   */
  @NonNull
  public static ItemConfirmOrderPickupAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // A cast rather than a lookup; it fails with ClassCastException if the root type changes,
      // not with the missing-view message.
      LinearLayout llAddressCard = (LinearLayout) rootView;

      // This is the only child looked up, so it is the only id the error can name.
      id = R.id.tv_full_address_pickup_point;
      TextView tvFullAddressPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddressPickupPoint == null) {
        break missingId;
      }

      return new ItemConfirmOrderPickupAddressBinding(
          (LinearLayout) rootView, llAddressCard, tvFullAddressPickupPoint);
    }
    // Reached only when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
