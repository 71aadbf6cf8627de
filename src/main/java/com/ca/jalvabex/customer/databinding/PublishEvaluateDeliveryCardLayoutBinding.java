/*
 * Inflates the publish_evaluate_delivery_card_layout layout, or binds an existing tree, and holds
 * its ConstraintLayout root plus nine required children: an image view, two LinearLayouts, a
 * custom tab view, four TextViews and a plain View. bind checks the IDs one by one in a fixed
 * order and stops at the first absent one. A missing view therefore surfaces as a
 * NullPointerException naming that ID, never as a null field. inflate adds only the optional
 * attach to a parent before calling bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateDeliveryCardSatisfyTabView;

public final class PublishEvaluateDeliveryCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivDelivery;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  @NonNull
  public final LinearLayout llDeliveryPleased;

  @NonNull
  public final PublishEvaluateDeliveryCardSatisfyTabView satisfyTabView;

  @NonNull
  public final TextView tvDeliveryAnonymous;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvDeliveryType;

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries this ID.
   */
  @NonNull
  public final View viewLine;

  private PublishEvaluateDeliveryCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivDelivery, @NonNull LinearLayout llDeliveryDetail,
      @NonNull LinearLayout llDeliveryPleased,
      @NonNull PublishEvaluateDeliveryCardSatisfyTabView satisfyTabView,
      @NonNull TextView tvDeliveryAnonymous, @NonNull TextView tvDeliveryName,
      @NonNull TextView tvDeliveryTitle, @NonNull TextView tvDeliveryType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llDeliveryPleased = llDeliveryPleased;
    this.satisfyTabView = satisfyTabView;
    this.tvDeliveryAnonymous = tvDeliveryAnonymous;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvDeliveryType = tvDeliveryType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateDeliveryCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateDeliveryCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams that match the parent's type
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.publish_evaluate_delivery_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateDeliveryCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If several IDs are absent, only the first in this sequence is reported, because each failure
    // breaks out immediately; supplying it may reveal the next.
    missingId: {
      id = R.id.iv_delivery;
      // The result type is inferred from this declaration, so a view with this ID that is not a
      // GlideImageViewCompat triggers ClassCastException rather than the missing-ID path.
      GlideImageViewCompat ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ll_delivery_detail;
      LinearLayout llDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.ll_delivery_pleased;
      LinearLayout llDeliveryPleased = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryPleased == null) {
        break missingId;
      }

      id = R.id.satisfy_tab_view;
      PublishEvaluateDeliveryCardSatisfyTabView satisfyTabView = ViewBindings.findChildViewById(rootView, id);
      if (satisfyTabView == null) {
        break missingId;
      }

      id = R.id.tv_delivery_anonymous;
      TextView tvDeliveryAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_title;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // TextView type, so swapping two would still compile but bind the wrong views.
      return new PublishEvaluateDeliveryCardLayoutBinding((ConstraintLayout) rootView, ivDelivery,
          llDeliveryDetail, llDeliveryPleased, satisfyTabView, tvDeliveryAnonymous, tvDeliveryName,
          tvDeliveryTitle, tvDeliveryType, viewLine);
    }
    // The resource name of the failing ID forms the message. The label and this local share a name
    // legally, because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
