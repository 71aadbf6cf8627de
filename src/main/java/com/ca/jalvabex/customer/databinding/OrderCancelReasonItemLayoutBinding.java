/*
 * Gives typed access to the image and text views of one row inflated from
 * order_cancel_reason_item_layout. Both inflate overloads create the row and pass it to bind, and
 * bind can also wrap a row that was created some other way. bind resolves each required child by
 * id in a fixed order and builds the binding only when all of them are found. Otherwise it throws
 * NullPointerException naming the first absent id.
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

public final class OrderCancelReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView reasonContent;

  private OrderCancelReasonItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImg, @NonNull TextView reasonContent) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.reasonContent = reasonContent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. Attaching is the
    // separate addView below, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.order_cancel_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.reason_content;
      TextView reasonContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonContent == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderCancelReasonItemLayoutBinding((LinearLayout) rootView, checkImg,
          reasonContent);
    }
    // For example, if check_img is found but reason_content is not, id still holds
    // R.id.reason_content and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
