/*
 * Binds a pick-up contact-name card holding an editable text field and a contact icon. inflate
 * places the layout's children into the passed parent and binds that parent as the root. bind
 * finds the input field first, then the icon, and throws naming whichever is absent first.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

public final class OrderCreatePickUpContactNameCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The card's editable field. This class only hands out the reference and adds no listeners or
   * text handling of its own.
   */
  @NonNull
  public final AppCompatEditText inputView;

  @NonNull
  public final AppCompatImageView pickupContactIcon;

  private OrderCreatePickUpContactNameCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatEditText inputView, @NonNull AppCompatImageView pickupContactIcon) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.pickupContactIcon = pickupContactIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePickUpContactNameCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null test, since the annotation alone does not stop a null parent from reaching
    // inflate and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pick_up_contact_name_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePickUpContactNameCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_view;
      AppCompatEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.pickup_contact_icon;
      AppCompatImageView pickupContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupContactIcon == null) {
        break missingId;
      }

      return new OrderCreatePickUpContactNameCardLayoutBinding(rootView, inputView,
          pickupContactIcon);
    }
    // Converts the failed ID into its package-qualified resource name, such as the input_view
    // entry, so the message identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
