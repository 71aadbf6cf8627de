/*
 * Binds the change-shipping-type title layout, whose root is a ConstraintLayout holding one
 * required text view. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument form always inflates unattached and adds the root to the parent only when asked.
 * Both paths end in bind, which checks for the text view and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ConfirmOrderChangeShippingTypeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvShippingType;

  private ConfirmOrderChangeShippingTypeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvShippingType) {
    this.rootView = rootView;
    this.tvShippingType = tvShippingType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderChangeShippingTypeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the caller must size and attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderChangeShippingTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it,
    // while attachment is left to addView; that way the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.confirm_order_change_shipping_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderChangeShippingTypeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_shipping_type;
      AppCompatTextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout,
      // even when tv_shipping_type is present.
      return new ConfirmOrderChangeShippingTypeTitleBinding((ConstraintLayout) rootView,
          tvShippingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
