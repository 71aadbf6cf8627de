/*
 * Binds the second-floor refresh header layout, giving typed access to its header text, Lottie
 * animation view and background image. The one-argument inflate creates a detached tree and the
 * three-argument form can attach it; both pass the tree to bind. bind looks up the three children
 * in a fixed order and fails on the first one that is absent. getRoot returns the ConstraintLayout
 * at the top of that tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeSecondFloorRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headText;

  @NonNull
  public final LottieAnimationView lottHomeRefreshHeader;

  @NonNull
  public final AppCompatImageView viewHomeRefreshHeaderBg;

  private HomeSecondFloorRefreshHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headText, @NonNull LottieAnimationView lottHomeRefreshHeader,
      @NonNull AppCompatImageView viewHomeRefreshHeaderBg) {
    this.rootView = rootView;
    this.headText = headText;
    this.lottHomeRefreshHeader = lottHomeRefreshHeader;
    this.viewHomeRefreshHeaderBg = viewHomeRefreshHeaderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecondFloorRefreshHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecondFloorRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; passing false stops the inflater from attaching the
    // view, so attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.home_second_floor_refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecondFloorRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run head_text, then the Lottie view, then the background. If the first two exist
      // but view_home_refresh_header_bg does not, id still holds that id and the exception message
      // names it.
      id = R.id.head_text;
      AppCompatTextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.lott_home_refresh_header;
      LottieAnimationView lottHomeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (lottHomeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.view_home_refresh_header_bg;
      AppCompatImageView viewHomeRefreshHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeRefreshHeaderBg == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all the children were found.
      return new HomeSecondFloorRefreshHeaderLayoutBinding((ConstraintLayout) rootView, headText,
          lottHomeRefreshHeader, viewHomeRefreshHeaderBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
