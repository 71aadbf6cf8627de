/*
 * Inflates the publish_evaluate_delivery_options_tag_item layout, or binds an existing tree, and
 * exposes its LinearLayout root plus one ImageView and one TextView. inflate passes the tree to
 * bind, which requires both children before constructing the instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateDeliveryOptionsTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagOther;

  @NonNull
  public final TextView tvRapidTag;

  private PublishEvaluateDeliveryOptionsTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTagOther, @NonNull TextView tvRapidTag) {
    this.rootView = rootView;
    this.ivTagOther = ivTagOther;
    this.tvRapidTag = tvRapidTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateDeliveryOptionsTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateDeliveryOptionsTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes its LayoutParams. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.publish_evaluate_delivery_options_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateDeliveryOptionsTagItemBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, iv_tag_other is reported and the second is never tried; otherwise
    // id ends as tv_rapid_tag when that one is absent.
    missingId: {
      id = R.id.iv_tag_other;
      ImageView ivTagOther = ViewBindings.findChildViewById(rootView, id);
      if (ivTagOther == null) {
        break missingId;
      }

      id = R.id.tv_rapid_tag;
      TextView tvRapidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRapidTag == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new PublishEvaluateDeliveryOptionsTagItemBinding((LinearLayout) rootView, ivTagOther,
          tvRapidTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
