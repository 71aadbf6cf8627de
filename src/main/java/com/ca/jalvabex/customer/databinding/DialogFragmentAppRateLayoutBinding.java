/*
 * Binds the dialog_fragment_app_rate_layout layout: a close image, a rating bar, a title text and
 * the ConstraintLayout root, which also backs the llDialog field. The inflate overloads create the
 * tree and hand it to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first absent id.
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

import ca.jalvabex.android.widgets.ratingbar.BaseRatingBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogFragmentAppRateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  /**
   * llDialog is the root itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final BaseRatingBar scaleRatingBar;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogFragmentAppRateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDialogClose, @NonNull ConstraintLayout llDialog,
      @NonNull BaseRatingBar scaleRatingBar, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialog = llDialog;
    this.scaleRatingBar = scaleRatingBar;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAppRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAppRateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching follows when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_fragment_app_rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAppRateLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // The root cast sits after the iv_dialog_close check, so a missing close image is reported
      // before a wrong root type can throw ClassCastException.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.scale_rating_bar;
      BaseRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      // tvDialogTitle uses the shared basic widgets' AppCompatTextView, so a view with this id of
      // another class throws ClassCastException here.
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogFragmentAppRateLayoutBinding((ConstraintLayout) rootView, ivDialogClose,
          llDialog, scaleRatingBar, tvDialogTitle);
    }
    // Example: if scale_rating_bar is absent, id holds R.id.scale_rating_bar and the message ends
    // with its package:id/scale_rating_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
