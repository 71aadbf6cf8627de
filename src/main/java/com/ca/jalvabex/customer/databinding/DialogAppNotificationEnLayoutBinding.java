/*
 * Wraps the dialog_app_notification_en_layout view tree so callers reach its five child views
 * through typed fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands it to bind, which resolves every child once and then calls the private constructor. bind
 * can also be used on its own, on a tree that is already inflated. The fields are final, so each
 * holder stays tied to the one tree it was built from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.shadow.ShadowRelativeLayout;

import com.ca.jalvabex.customer.R;

public final class DialogAppNotificationEnLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llContentLayout;

  /**
   * rlAccount uses the ShadowRelativeLayout widget from the shared widgets library, so the layout
   * must declare a view of that class under rl_account for bind to accept it.
   */
  @NonNull
  public final ShadowRelativeLayout rlAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogAppNotificationEnLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout llContentLayout,
      @NonNull ShadowRelativeLayout rlAccount, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llContentLayout = llContentLayout;
    this.rlAccount = rlAccount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppNotificationEnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppNotificationEnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can use it to build the
    // root's layout params without adding the root. Adding happens below, only on request. With a
    // null parent the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.dialog_app_notification_en_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppNotificationEnLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup stores its id in id before testing it, so when a check breaks out of the block,
    // id names exactly the absent view. Example: if imageView and ll_content_layout are found but
    // rl_account is not, the message carries rl_account's resource name.
    missingId: {
      id = R.id.imageView;
      // findChildViewById is generic, so its result is cast to ImageView on assignment. A view
      // with this id but of another type throws ClassCastException here instead of being reported
      // missing.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_account;
      ShadowRelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout. A layout whose top view is another type fails
      // here with ClassCastException, after all the children were found.
      return new DialogAppNotificationEnLayoutBinding((RelativeLayout) rootView, imageView,
          llContentLayout, rlAccount, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
