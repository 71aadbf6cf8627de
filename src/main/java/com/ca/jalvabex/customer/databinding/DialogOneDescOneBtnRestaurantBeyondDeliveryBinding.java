/*
 * Binds the dialog_one_desc_one_btn_restaurant_beyond_delivery layout: a LinearLayout root holding
 * tvConfirm and tvMessage. inflate inflates without attaching, optionally adds the root to parent,
 * and hands it to bind. bind checks tv_confirm and then tv_message, and builds the binding only
 * when both are present.
 */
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

public final class DialogOneDescOneBtnRestaurantBeyondDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogOneDescOneBtnRestaurantBeyondDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneDescOneBtnRestaurantBeyondDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters come from the layout alone and the root
    // is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneDescOneBtnRestaurantBeyondDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below rather than by the inflater, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_one_desc_one_btn_restaurant_beyond_delivery,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneDescOneBtnRestaurantBeyondDeliveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both lookups have succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogOneDescOneBtnRestaurantBeyondDeliveryBinding((LinearLayout) rootView,
          tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
