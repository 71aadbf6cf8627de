/*
 * Binds the points explanation dialog, whose ConstraintLayout root holds a close icon, a recycler
 * view, a confirm text and a title. The three-argument inflate builds a fresh root, adds it to the
 * parent if asked, and hands it to bind; the one-argument form inflates with no parent at all.
 * bind treats the root as the outer layout itself and finds the four children below it, throwing
 * on the first one not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailPointsExplainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPointsExplain;

  @NonNull
  public final AppCompatImageView ivPointsExplainClose;

  @NonNull
  public final RecyclerView rvPointsExplain;

  @NonNull
  public final AppCompatTextView tvPointsExplainSure;

  @NonNull
  public final AppCompatTextView tvPointsExplainTitle;

  private RestaurantDetailPointsExplainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPointsExplain, @NonNull AppCompatImageView ivPointsExplainClose,
      @NonNull RecyclerView rvPointsExplain, @NonNull AppCompatTextView tvPointsExplainSure,
      @NonNull AppCompatTextView tvPointsExplainTitle) {
    this.rootView = rootView;
    this.clPointsExplain = clPointsExplain;
    this.ivPointsExplainClose = ivPointsExplainClose;
    this.rvPointsExplain = rvPointsExplain;
    this.tvPointsExplainSure = tvPointsExplainSure;
    this.tvPointsExplainTitle = tvPointsExplainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailPointsExplainDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout width and height set on the root in the
    // XML, so those are left to whatever container the view is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailPointsExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given: the parent only supplies
    // layout params, and attaching is done by addView below. This way the returned View is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.restaurant_detail_points_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailPointsExplainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // clPointsExplain is the root itself, not a child, so this field and getRoot() return the
      // same ConstraintLayout; a root of any other type throws ClassCastException here, before any
      // lookup runs.
      ConstraintLayout clPointsExplain = (ConstraintLayout) rootView;

      id = R.id.iv_points_explain_close;
      AppCompatImageView ivPointsExplainClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsExplainClose == null) {
        break missingId;
      }

      id = R.id.rv_points_explain;
      RecyclerView rvPointsExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvPointsExplain == null) {
        break missingId;
      }

      id = R.id.tv_points_explain_sure;
      AppCompatTextView tvPointsExplainSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExplainSure == null) {
        break missingId;
      }

      id = R.id.tv_points_explain_title;
      AppCompatTextView tvPointsExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExplainTitle == null) {
        break missingId;
      }

      return new RestaurantDetailPointsExplainDialogBinding((ConstraintLayout) rootView,
          clPointsExplain, ivPointsExplainClose, rvPointsExplain, tvPointsExplainSure,
          tvPointsExplainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
