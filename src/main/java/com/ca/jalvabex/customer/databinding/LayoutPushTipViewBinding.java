/*
 * Binds layout_push_tip_view, a RelativeLayout root with a close ImageView and two TextViews, to
 * typed fields. Each inflate overload builds the tree and passes it to bind, and bind also accepts
 * an already inflated tree. bind checks iv_close, then tv_push_tip_view_button, then
 * tv_push_tip_view_title, and throws a NullPointerException naming the first id not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutPushTipViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPushTipViewButton;

  @NonNull
  public final TextView tvPushTipViewTitle;

  private LayoutPushTipViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvPushTipViewButton, @NonNull TextView tvPushTipViewTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPushTipViewButton = tvPushTipViewButton;
    this.tvPushTipViewTitle = tvPushTipViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes stay unresolved until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is a separate addView step, which throws
    // when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.layout_push_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushTipViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // A failed lookup breaks out with id unchanged, so if only the title is missing, id still
    // holds tv_push_tip_view_title when the error is built.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_push_tip_view_button;
      TextView tvPushTipViewButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTipViewButton == null) {
        break missingId;
      }

      id = R.id.tv_push_tip_view_title;
      TextView tvPushTipViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTipViewTitle == null) {
        break missingId;
      }

      // All three views were found; the cast requires a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new LayoutPushTipViewBinding((RelativeLayout) rootView, ivClose, tvPushTipViewButton,
          tvPushTipViewTitle);
    }
    // The numeric id is converted to its package:type/entry name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
