/*
 * Exposes layout_group_refresh_footer_view, a ConstraintLayout root with a TextView headText and
 * an ImageView ivHeader. inflate leads to bind, which finds head_text, then iv_header. It either
 * returns a binding with both set or throws a NullPointerException with the resource name of the
 * first missing id.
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

import com.ca.jalvabex.customer.R;

public final class LayoutGroupRefreshFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ImageView ivHeader;

  private LayoutGroupRefreshFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headText, @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.headText = headText;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupRefreshFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupRefreshFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attachment follows when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_group_refresh_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupRefreshFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // If head_text is found but iv_header is not, id was reassigned to R.id.iv_header before the
    // break, so the message names iv_header.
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

      return new LayoutGroupRefreshFooterViewBinding((ConstraintLayout) rootView, headText,
          ivHeader);
    }
    // getResourceName expands the numeric id into its package-qualified name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
