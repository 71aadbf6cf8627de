/*
 * Gives typed access to deity_pack_pay_success_dialog_layout, whose root is a LinearLayout holding
 * two image views. inflate creates the layout detached, adds it to parent only on request, and
 * passes the new root to bind. bind fails with the resource name of the first image view it cannot
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DeityPackPaySuccessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeityPackClose;

  @NonNull
  public final AppCompatImageView ivDeityPackPhoto;

  private DeityPackPaySuccessDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeityPackClose, @NonNull AppCompatImageView ivDeityPackPhoto) {
    this.rootView = rootView;
    this.ivDeityPackClose = ivDeityPackClose;
    this.ivDeityPackPhoto = ivDeityPackPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeityPackPaySuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeityPackPaySuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.deity_pack_pay_success_dialog_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeityPackPaySuccessDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_deity_pack_close;
      AppCompatImageView ivDeityPackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDeityPackClose == null) {
        break missingId;
      }

      id = R.id.iv_deity_pack_photo;
      AppCompatImageView ivDeityPackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeityPackPhoto == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type makes bind
      // throw ClassCastException before a binding is built.
      return new DeityPackPaySuccessDialogLayoutBinding((LinearLayout) rootView, ivDeityPackClose,
          ivDeityPackPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
