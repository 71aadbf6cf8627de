/*
 * Inflates or wraps the upload progress layout and exposes a mask image, a Lottie animation view
 * and a reload text next to the ConstraintLayout root. The inflate overloads create the view
 * detached, optionally add it to parent and pass it to bind. bind resolves the three children in
 * the order mask, animation, reload. It stops at the first missing one and throws a
 * NullPointerException naming that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class UploadProcessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LottieAnimationView lottView;

  @NonNull
  public final TextView tvReload;

  private UploadProcessViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMask,
      @NonNull LottieAnimationView lottView, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.lottView = lottView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProcessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProcessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.upload_process_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProcessViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the first in
      // this sequence, here iv_mask.
      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.lott_view;
      LottieAnimationView lottView = ViewBindings.findChildViewById(rootView, id);
      if (lottView == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new UploadProcessViewBinding((ConstraintLayout) rootView, ivMask, lottView, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
