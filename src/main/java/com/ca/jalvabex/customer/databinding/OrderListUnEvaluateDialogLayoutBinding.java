/*
 * Binds the order-list un-evaluate dialog layout: a ConstraintLayout root with a close ImageView,
 * two GlideImageViews, a plain View divider and four TextViews. inflate creates the view tree and
 * defers to bind. bind resolves the eight children by ID in declaration order and either builds
 * the binding or throws on the first missing one.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class OrderListUnEvaluateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final GlideImageView deliveryPhoto;

  /**
   * Held as a plain View, so callers get only generic View methods on the divider.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView restaurantNameTv;

  @NonNull
  public final GlideImageView restaurantPhotoIv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipMessageTv;

  /**
   * Private: only bind calls it, and only after every lookup has returned non-null, so no field of
   * a built binding is null.
   */
  private OrderListUnEvaluateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull GlideImageView deliveryPhoto,
      @NonNull View dividerLine, @NonNull TextView orderTimeTv, @NonNull TextView restaurantNameTv,
      @NonNull GlideImageView restaurantPhotoIv, @NonNull TextView submitTv,
      @NonNull TextView tipMessageTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.deliveryPhoto = deliveryPhoto;
    this.dividerLine = dividerLine;
    this.orderTimeTv = orderTimeTv;
    this.restaurantNameTv = restaurantNameTv;
    this.restaurantPhotoIv = restaurantPhotoIv;
    this.submitTv = submitTv;
    this.tipMessageTv = tipMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListUnEvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListUnEvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. A null parent
    // with attachToParent true makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.order_list_un_evaluate_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListUnEvaluateDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.delivery_photo;
      // The generic result is cast at this assignment, so a view with this ID but another class
      // throws ClassCastException instead of taking the missing-ID path.
      GlideImageView deliveryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoto == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.order_time_tv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.restaurant_name_tv;
      TextView restaurantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTv == null) {
        break missingId;
      }

      id = R.id.restaurant_photo_iv;
      GlideImageView restaurantPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantPhotoIv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tip_message_tv;
      TextView tipMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (tipMessageTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new OrderListUnEvaluateDialogLayoutBinding((ConstraintLayout) rootView, closeIv,
          deliveryPhoto, dividerLine, orderTimeTv, restaurantNameTv, restaurantPhotoIv, submitTv,
          tipMessageTv);
    }
    // For example, if the first six lookups succeed and submit_tv is absent, id still holds
    // R.id.submit_tv. The message then ends with a name of the form package:id/submit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
