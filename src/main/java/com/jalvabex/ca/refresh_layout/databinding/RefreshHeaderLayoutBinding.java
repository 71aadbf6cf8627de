/*
 * Binds the pull-to-refresh header layout: a ConstraintLayout root with a text view and two image
 * views, all required. inflate creates the views unattached and adds the root only when asked,
 * then hands off to bind. bind resolves the three children in order and builds the binding. If any
 * is missing, bind throws NullPointerException naming the resource of the first missing ID.
 */
package com.jalvabex.ca.refresh_layout.databinding;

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

import com.jalvabex.ca.refresh_layout.R;

public final class RefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivProgress;

  private RefreshHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headText, @NonNull ImageView ivHeader, @NonNull ImageView ivProgress) {
    this.rootView = rootView;
    this.headText = headText;
    this.ivHeader = ivHeader;
    this.ivProgress = ivProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order head text, header image, progress image. Each break leaves id at
    // the failing ID and skips the later lookups. For example, a missing iv_header is reported
    // even if iv_progress is also absent.
    missingId: {
      id = R.id.head_text;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other view type raises
      // ClassCastException here, and only after all three lookups succeed.
      return new RefreshHeaderLayoutBinding((ConstraintLayout) rootView, headText, ivHeader,
          ivProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
