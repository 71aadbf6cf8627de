/*
 * Inflates the publish_evaluate_delivery_card_satisfy_tab layout, or binds an existing tree, and
 * keeps its LinearLayout root with six children in mirrored pairs: two LinearLayouts, two
 * LottieAnimationViews and two TextViews. inflate hands the new tree to bind, which resolves the
 * six IDs in order and only then builds the instance through the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class PublishEvaluateDeliveryCardSatisfyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDissatisfied;

  @NonNull
  public final LinearLayout llSatisfied;

  @NonNull
  public final LottieAnimationView lottDissatisfied;

  @NonNull
  public final LottieAnimationView lottSatisfied;

  @NonNull
  public final TextView tvDissatisfied;

  @NonNull
  public final TextView tvSatisfied;

  private PublishEvaluateDeliveryCardSatisfyTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDissatisfied, @NonNull LinearLayout llSatisfied,
      @NonNull LottieAnimationView lottDissatisfied, @NonNull LottieAnimationView lottSatisfied,
      @NonNull TextView tvDissatisfied, @NonNull TextView tvSatisfied) {
    this.rootView = rootView;
    this.llDissatisfied = llDissatisfied;
    this.llSatisfied = llSatisfied;
    this.lottDissatisfied = lottDissatisfied;
    this.lottSatisfied = lottSatisfied;
    this.tvDissatisfied = tvDissatisfied;
    this.tvSatisfied = tvSatisfied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateDeliveryCardSatisfyTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root; because no parent was given, the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateDeliveryCardSatisfyTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. When it is true, the root is added
    // afterwards, so this method still returns the binding of the layout root.
    View root = inflater.inflate(R.layout.publish_evaluate_delivery_card_satisfy_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateDeliveryCardSatisfyTabBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first absent
    // view; with several missing, only the earliest in this list is reported.
    missingId: {
      id = R.id.ll_dissatisfied;
      LinearLayout llDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (llDissatisfied == null) {
        break missingId;
      }

      id = R.id.ll_satisfied;
      LinearLayout llSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (llSatisfied == null) {
        break missingId;
      }

      id = R.id.lott_dissatisfied;
      // The view declared for this ID in the layout must be a LottieAnimationView, since the
      // inferred type makes any other class throw ClassCastException here.
      LottieAnimationView lottDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (lottDissatisfied == null) {
        break missingId;
      }

      id = R.id.lott_satisfied;
      LottieAnimationView lottSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (lottSatisfied == null) {
        break missingId;
      }

      id = R.id.tv_dissatisfied;
      TextView tvDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfied == null) {
        break missingId;
      }

      id = R.id.tv_satisfied;
      TextView tvSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfied == null) {
        break missingId;
      }

      // Arguments of each type sit next to each other here. Their order must follow the
      // constructor, or the dissatisfied and satisfied views would be swapped without any error.
      return new PublishEvaluateDeliveryCardSatisfyTabBinding((LinearLayout) rootView,
          llDissatisfied, llSatisfied, lottDissatisfied, lottSatisfied, tvDissatisfied,
          tvSatisfied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
