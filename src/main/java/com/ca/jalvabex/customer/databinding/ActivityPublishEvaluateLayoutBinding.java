/*
 * Binds a layout that includes two sub-layouts and exposes each as its own binding object rather
 * than as a plain view. bind finds each included root by ID and hands it to that sub-layout's
 * bind. The outer binding is built only after both nested bindings exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ActivityPublishEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields hold nested binding objects, and their views are reached through them, e.g.
   * contentLayout.getRoot() for the included root.
   */
  @NonNull
  public final PublishEvaluateContentViewBinding contentLayout;

  @NonNull
  public final PublishEvaluateErrorViewBinding errorLayout;

  private ActivityPublishEvaluateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PublishEvaluateContentViewBinding contentLayout,
      @NonNull PublishEvaluateErrorViewBinding errorLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishEvaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      // Typed as plain View because only the nested binding needs its concrete type. A null here
      // stops before the nested bind is reached.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged; only null
      // lookups lead to the missing-ID message below.
      PublishEvaluateContentViewBinding binding_contentLayout = PublishEvaluateContentViewBinding.bind(contentLayout);

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      PublishEvaluateErrorViewBinding binding_errorLayout = PublishEvaluateErrorViewBinding.bind(errorLayout);

      // Both nested bindings are complete here, and the content binding was created before the
      // error layout was even looked up.
      return new ActivityPublishEvaluateLayoutBinding((RelativeLayout) rootView, binding_contentLayout,
          binding_errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
