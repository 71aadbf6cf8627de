/*
 * Binds the confirm_order_remark_view layout's title, message and arrow views to typed fields. It
 * follows the same inflate-then-bind path as the price view binding, with three lookups instead of
 * nine.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderRemarkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmOrderRemarkArrowRight;

  @NonNull
  public final TextView confirmOrderRemarkMessage;

  @NonNull
  public final TextView confirmOrderRemarkTitle;

  private ConfirmOrderRemarkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmOrderRemarkArrowRight,
      @NonNull TextView confirmOrderRemarkMessage, @NonNull TextView confirmOrderRemarkTitle) {
    this.rootView = rootView;
    this.confirmOrderRemarkArrowRight = confirmOrderRemarkArrowRight;
    this.confirmOrderRemarkMessage = confirmOrderRemarkMessage;
    this.confirmOrderRemarkTitle = confirmOrderRemarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderRemarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderRemarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.confirm_order_remark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderRemarkViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The three lookups run in field order, and the first missing one skips to the throw. If only
    // confirm_order_remark_title is absent, the two earlier lookups succeed and id ends up naming
    // the title.
    missingId: {
      id = R.id.confirm_order_remark_arrow_right;
      ImageView confirmOrderRemarkArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRemarkArrowRight == null) {
        break missingId;
      }

      id = R.id.confirm_order_remark_message;
      TextView confirmOrderRemarkMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRemarkMessage == null) {
        break missingId;
      }

      id = R.id.confirm_order_remark_title;
      TextView confirmOrderRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRemarkTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all three
      // children were found.
      return new ConfirmOrderRemarkViewBinding((ConstraintLayout) rootView,
          confirmOrderRemarkArrowRight, confirmOrderRemarkMessage, confirmOrderRemarkTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message can
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
