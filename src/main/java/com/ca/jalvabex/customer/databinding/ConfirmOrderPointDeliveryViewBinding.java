/*
 * Binds the confirm_order_point_delivery_view layout, whose root is a LinearLayout, to ten typed
 * fields for its child views. inflate inflates the layout and delegates to bind. bind resolves
 * every child by id in declaration order and either constructs the binding with all of them or
 * throws naming the first id it could not find. The object holds only these view references and
 * does no work after construction.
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

import ca.jalvabex.android.login.widget.PhoneEditText;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderPointDeliveryViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set exactly once by the constructor and is non-null, since bind refuses
   * to construct with a missing view.
   */
  @NonNull
  public final View confirmOrderAddressDivision;

  @NonNull
  public final TextView confirmOrderAddressPickUp;

  @NonNull
  public final ImageView confirmOrderArrowRightIconByOneself;

  @NonNull
  public final TextView confirmOrderCountryAddress;

  @NonNull
  public final TextView confirmOrderDeliveryStaff;

  @NonNull
  public final View confirmOrderLine;

  @NonNull
  public final ImageView confirmOrderPhoneIconPickUp;

  @NonNull
  public final PhoneEditText confirmOrderPhoneOneself;

  @NonNull
  public final TextView confirmOrderPhonePickUp;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ConfirmOrderPointDeliveryViewBinding(@NonNull LinearLayout rootView,
      @NonNull View confirmOrderAddressDivision, @NonNull TextView confirmOrderAddressPickUp,
      @NonNull ImageView confirmOrderArrowRightIconByOneself,
      @NonNull TextView confirmOrderCountryAddress, @NonNull TextView confirmOrderDeliveryStaff,
      @NonNull View confirmOrderLine, @NonNull ImageView confirmOrderPhoneIconPickUp,
      @NonNull PhoneEditText confirmOrderPhoneOneself, @NonNull TextView confirmOrderPhonePickUp,
      @NonNull ImageView ivLocation) {
    this.rootView = rootView;
    this.confirmOrderAddressDivision = confirmOrderAddressDivision;
    this.confirmOrderAddressPickUp = confirmOrderAddressPickUp;
    this.confirmOrderArrowRightIconByOneself = confirmOrderArrowRightIconByOneself;
    this.confirmOrderCountryAddress = confirmOrderCountryAddress;
    this.confirmOrderDeliveryStaff = confirmOrderDeliveryStaff;
    this.confirmOrderLine = confirmOrderLine;
    this.confirmOrderPhoneIconPickUp = confirmOrderPhoneIconPickUp;
    this.confirmOrderPhoneOneself = confirmOrderPhoneOneself;
    this.confirmOrderPhonePickUp = confirmOrderPhonePickUp;
    this.ivLocation = ivLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for trees with no parent: the root gets no parent-derived layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static ConfirmOrderPointDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it receives addView. If it is false,
   * a non-null parent is still used by the inflater to create layout params for the root.
   */
  @NonNull
  public static ConfirmOrderPointDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root that bind needs; attachment,
    // when requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.confirm_order_point_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress, so on the first null result it already names the missing
   * view; later lookups are skipped.
   */
  @NonNull
  public static ConfirmOrderPointDeliveryViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block without building the binding and continues to the exception
    // below.
    missingId: {
      id = R.id.confirm_order_address_division;
      View confirmOrderAddressDivision = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddressDivision == null) {
        break missingId;
      }

      id = R.id.confirm_order_address_pick_up;
      TextView confirmOrderAddressPickUp = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddressPickUp == null) {
        break missingId;
      }

      id = R.id.confirm_order_arrow_right_icon_by_oneself;
      ImageView confirmOrderArrowRightIconByOneself = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderArrowRightIconByOneself == null) {
        break missingId;
      }

      id = R.id.confirm_order_country_address;
      TextView confirmOrderCountryAddress = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderCountryAddress == null) {
        break missingId;
      }

      id = R.id.confirm_order_delivery_staff;
      TextView confirmOrderDeliveryStaff = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderDeliveryStaff == null) {
        break missingId;
      }

      id = R.id.confirm_order_line;
      View confirmOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLine == null) {
        break missingId;
      }

      id = R.id.confirm_order_phone_icon_pick_up;
      ImageView confirmOrderPhoneIconPickUp = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPhoneIconPickUp == null) {
        break missingId;
      }

      id = R.id.confirm_order_phone_oneself;
      PhoneEditText confirmOrderPhoneOneself = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPhoneOneself == null) {
        break missingId;
      }

      id = R.id.confirm_order_phone_pick_up;
      TextView confirmOrderPhonePickUp = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPhonePickUp == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten children were found.
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails here with
      // ClassCastException rather than through the missing-id path.
      return new ConfirmOrderPointDeliveryViewBinding((LinearLayout) rootView,
          confirmOrderAddressDivision, confirmOrderAddressPickUp,
          confirmOrderArrowRightIconByOneself, confirmOrderCountryAddress,
          confirmOrderDeliveryStaff, confirmOrderLine, confirmOrderPhoneIconPickUp,
          confirmOrderPhoneOneself, confirmOrderPhonePickUp, ivLocation);
    }
    // Resolves id to its resource name for a readable message; it does not reuse rootView as the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
