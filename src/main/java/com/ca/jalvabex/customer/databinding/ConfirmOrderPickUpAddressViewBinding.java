/*
 * Wraps a view tree inflated from the confirm_order_pick_up_address_view layout, whose root is a
 * LinearLayout, and exposes fourteen of its descendants as typed final fields so callers skip
 * repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds every child by id in a fixed order and hands them all to the private constructor; it can
 * also be called directly on a tree inflated elsewhere. An instance is only built when every
 * required child is present; otherwise bind throws instead of returning a partial object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.widget.PhoneEditText;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderPickUpAddressViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot, which narrows its type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to one view found by bind. None is null on a constructed
   * instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clPickupContact;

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
  public final View pickupContactDivider;

  @NonNull
  public final ImageView pickupContactIcon;

  @NonNull
  public final EditText pickupContactName;

  @NonNull
  public final TextView pickupContactTitle;

  /**
   * Only reached from bind, which has already null-checked every argument, so it just stores the
   * references.
   */
  private ConfirmOrderPickUpAddressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPickupContact, @NonNull View confirmOrderAddressDivision,
      @NonNull TextView confirmOrderAddressPickUp,
      @NonNull ImageView confirmOrderArrowRightIconByOneself,
      @NonNull TextView confirmOrderCountryAddress, @NonNull TextView confirmOrderDeliveryStaff,
      @NonNull View confirmOrderLine, @NonNull ImageView confirmOrderPhoneIconPickUp,
      @NonNull PhoneEditText confirmOrderPhoneOneself, @NonNull TextView confirmOrderPhonePickUp,
      @NonNull View pickupContactDivider, @NonNull ImageView pickupContactIcon,
      @NonNull EditText pickupContactName, @NonNull TextView pickupContactTitle) {
    this.rootView = rootView;
    this.clPickupContact = clPickupContact;
    this.confirmOrderAddressDivision = confirmOrderAddressDivision;
    this.confirmOrderAddressPickUp = confirmOrderAddressPickUp;
    this.confirmOrderArrowRightIconByOneself = confirmOrderArrowRightIconByOneself;
    this.confirmOrderCountryAddress = confirmOrderCountryAddress;
    this.confirmOrderDeliveryStaff = confirmOrderDeliveryStaff;
    this.confirmOrderLine = confirmOrderLine;
    this.confirmOrderPhoneIconPickUp = confirmOrderPhoneIconPickUp;
    this.confirmOrderPhoneOneself = confirmOrderPhoneOneself;
    this.confirmOrderPhonePickUp = confirmOrderPhonePickUp;
    this.pickupContactDivider = pickupContactDivider;
    this.pickupContactIcon = pickupContactIcon;
    this.pickupContactName = pickupContactName;
    this.pickupContactTitle = pickupContactTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, so the caller can place it in a container or
   * set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout params for the root;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ConfirmOrderPickUpAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even when nothing is
   * attached. When attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static ConfirmOrderPickUpAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred here (false) and done with addView below. With attachToRoot true the
    // inflater would return the parent instead of the layout's own root, which is not the view
    // bind expects.
    View root = inflater.inflate(R.layout.confirm_order_pick_up_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children one after another. id always holds the id currently being
   * looked up, so when a lookup returns null, the break leaves the id of that first missing view
   * for the error message.
   */
  @NonNull
  public static ConfirmOrderPickUpAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and falls through
    // to the throw after the block.
    missingId: {
      id = R.id.cl_pickup_contact;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null instead of throwing when nothing matches.
      ConstraintLayout clPickupContact = ViewBindings.findChildViewById(rootView, id);
      if (clPickupContact == null) {
        break missingId;
      }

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

      id = R.id.pickup_contact_divider;
      View pickupContactDivider = ViewBindings.findChildViewById(rootView, id);
      if (pickupContactDivider == null) {
        break missingId;
      }

      id = R.id.pickup_contact_icon;
      ImageView pickupContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupContactIcon == null) {
        break missingId;
      }

      id = R.id.pickup_contact_name;
      EditText pickupContactName = ViewBindings.findChildViewById(rootView, id);
      if (pickupContactName == null) {
        break missingId;
      }

      id = R.id.pickup_contact_title;
      TextView pickupContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupContactTitle == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout; a root of another type raises
      // ClassCastException here even when all fourteen children were found.
      return new ConfirmOrderPickUpAddressViewBinding((LinearLayout) rootView, clPickupContact,
          confirmOrderAddressDivision, confirmOrderAddressPickUp,
          confirmOrderArrowRightIconByOneself, confirmOrderCountryAddress,
          confirmOrderDeliveryStaff, confirmOrderLine, confirmOrderPhoneIconPickUp,
          confirmOrderPhoneOneself, confirmOrderPhonePickUp, pickupContactDivider, pickupContactIcon,
          pickupContactName, pickupContactTitle);
    }
    // Turns the numeric id into its resource name. For example, if the first three lookups succeed
    // and the fourth fails, the message names confirm_order_arrow_right_icon_by_oneself instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with missing fields. Only
    // the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
