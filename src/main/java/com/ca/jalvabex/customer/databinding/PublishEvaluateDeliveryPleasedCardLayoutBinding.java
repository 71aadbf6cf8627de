/*
 * Inflates the publish_evaluate_delivery_pleased_card_layout layout, or binds an existing tree,
 * and holds its LinearLayout root with an EditText, a MaterialTagFlowLayout and a TextView.
 * inflate feeds the new root to bind, which checks the three IDs in order and constructs the
 * instance only when all are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateDeliveryPleasedCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final TextView tvDeliveryReasonText;

  private PublishEvaluateDeliveryPleasedCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull TextView tvDeliveryReasonText) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tagListFlow = tagListFlow;
    this.tvDeliveryReasonText = tvDeliveryReasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateDeliveryPleasedCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root gets no LayoutParams derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateDeliveryPleasedCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the return value stays the layout root; attachment, if requested,
    // happens through addView next.
    View root = inflater.inflate(R.layout.publish_evaluate_delivery_pleased_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateDeliveryPleasedCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_reason, tag_list_flow, tv_delivery_reason_text; the first null breaks out
    // with id still set to that ID for the message below.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      // The inferred type means a view with this ID that is not a MaterialTagFlowLayout throws
      // ClassCastException instead of reaching the missing-ID path.
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_delivery_reason_text;
      TextView tvDeliveryReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryReasonText == null) {
        break missingId;
      }

      return new PublishEvaluateDeliveryPleasedCardLayoutBinding((LinearLayout) rootView, etReason,
          tagListFlow, tvDeliveryReasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
