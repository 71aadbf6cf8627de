/*
 * Binds a contact dialog layout with a ConstraintLayout root and eight required views: a banner,
 * close button, message text, two dividers and a row holding left and right text buttons. The
 * inflate overloads inflate the layout unattached and pass the result to bind. bind looks up each
 * ID in order and builds the binding only when every view is found; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderDetailContactDeliveryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final ImageView closeBtn;

  /**
   * divider and dividerLine are typed as plain View, so a view of any type with that ID satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView rightTv;

  private OrderDetailContactDeliveryDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull ImageView closeBtn, @NonNull View divider, @NonNull View dividerLine,
      @NonNull TextView leftTv, @NonNull TextView message, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.buttonLayout = buttonLayout;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.dividerLine = dividerLine;
    this.leftTv = leftTv;
    this.message = message;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailContactDeliveryDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailContactDeliveryDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true, addView below does it,
    // and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_contact_delivery_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailContactDeliveryDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id holding its ID; for example, if only close_btn is absent,
    // the banner and button_layout lookups succeed and id ends as R.id.close_btn.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a root of
      // another type fails here with a ClassCastException.
      return new OrderDetailContactDeliveryDialogLayoutBinding((ConstraintLayout) rootView, banner,
          buttonLayout, closeBtn, divider, dividerLine, leftTv, message, rightTv);
    }
    // getResourceName gives the full name of the first missing ID, ending in id/close_btn in the
    // example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
