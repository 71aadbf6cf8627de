/*
 * Binds a layout rooted at a ConstraintLayout that contains a content ConstraintLayout, a close
 * AppCompatImageView, a SuperCouponSwellView and a SuperCouponSwelledView, each exposed as a final
 * field. Both inflate methods end in bind, which callers can also use on a view they inflated
 * themselves. bind looks up the four children by id in a fixed order. It stops at the first one
 * absent and throws with that view's resource name, so a binding is only built when all four were
 * found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.SuperCouponSwellView;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.SuperCouponSwelledView;

public final class SuperCouponSwellDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SuperCouponSwellView superCouponSwellView;

  @NonNull
  public final SuperCouponSwelledView superCouponSwelledView;

  /**
   * Private, so instances come only from bind, after all four lookups returned non-null views.
   */
  private SuperCouponSwellDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentLayout, @NonNull AppCompatImageView ivClose,
      @NonNull SuperCouponSwellView superCouponSwellView,
      @NonNull SuperCouponSwelledView superCouponSwelledView) {
    this.rootView = rootView;
    this.clContentLayout = clContentLayout;
    this.ivClose = ivClose;
    this.superCouponSwellView = superCouponSwellView;
    this.superCouponSwelledView = superCouponSwelledView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwellDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponSwellDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching off, so the inflater can derive the root's layout params
    // from it. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.super_coupon_swell_dialog_fragment, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponSwellDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. The content
      // layout is checked first.
      id = R.id.cl_content_layout;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.super_coupon_swell_view;
      SuperCouponSwellView superCouponSwellView = ViewBindings.findChildViewById(rootView, id);
      if (superCouponSwellView == null) {
        break missingId;
      }

      id = R.id.super_coupon_swelled_view;
      SuperCouponSwelledView superCouponSwelledView = ViewBindings.findChildViewById(rootView, id);
      if (superCouponSwelledView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SuperCouponSwellDialogFragmentBinding((ConstraintLayout) rootView,
          clContentLayout, ivClose, superCouponSwellView, superCouponSwelledView);
    }
    // id holds the first missing view. For example, if the close icon is absent, the message names
    // iv_close, and neither swell view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
