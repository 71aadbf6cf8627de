/*
 * Inflates the coupon_package_toolbar_layout resource and exposes a back ImageView, a status View,
 * a title TextView and the LinearLayout root. bind looks these up in a fixed order: iv_back, then
 * status_view, then title_tv. The first missing view stops bind and produces a
 * NullPointerException naming that id. The root LinearLayout is exposed twice, through getRoot and
 * through the titleContentLayout field.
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

public final class CouponPackageToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout titleContentLayout;

  @NonNull
  public final TextView titleTv;

  private CouponPackageToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull View statusView,
      @NonNull LinearLayout titleContentLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusView = statusView;
    this.titleContentLayout = titleContentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPackageToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPackageToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the root the returned view, and addView attaches it afterwards.
    // With attachToParent true, a null parent is not allowed.
    View root = inflater.inflate(R.layout.coupon_package_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPackageToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several views are missing. For
    // example, if both iv_back and title_tv are absent, only R.id.iv_back is named, because the
    // first failure exits the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_view;
      // statusView is typed as plain View, so any view class with this id satisfies the lookup
      // without a cast failure.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root view itself is the title content layout.
      LinearLayout titleContentLayout = (LinearLayout) rootView;

      // Runs after the root has already been cast to LinearLayout. A root of the wrong type
      // therefore fails with ClassCastException before this title lookup.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and titleContentLayout are passed the same object, so any change made through
      // either field affects the same LinearLayout.
      return new CouponPackageToolbarLayoutBinding((LinearLayout) rootView, ivBack, statusView,
          titleContentLayout, titleTv);
    }
    // Reached only through a break, with id still holding the lookup that failed. The message
    // shows the resource name, for example "<package>:id/status_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
