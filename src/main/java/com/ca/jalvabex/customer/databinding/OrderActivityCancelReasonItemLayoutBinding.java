/*
 * Binds the cancel-reason list item layout, a ConstraintLayout holding a check image and a reason
 * text view. The inflate overloads create the item view and pass it to bind. bind requires both
 * children and throws a NullPointerException naming the first missing ID. getRoot returns the
 * item's ConstraintLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderActivityCancelReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final AppCompatTextView reasonContent;

  private OrderActivityCancelReasonItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImg, @NonNull AppCompatTextView reasonContent) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.reasonContent = reasonContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityCancelReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCancelReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so this method can add the root itself and still bind the
    // inflated view rather than the parent. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.order_activity_cancel_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCancelReasonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. checkImg is
    // checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.check_img;
      AppCompatImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.reason_content;
      AppCompatTextView reasonContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonContent == null) {
        break missingId;
      }

      // Casts the argument, so bind must receive the item's root view itself.
      return new OrderActivityCancelReasonItemLayoutBinding((ConstraintLayout) rootView, checkImg,
          reasonContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
