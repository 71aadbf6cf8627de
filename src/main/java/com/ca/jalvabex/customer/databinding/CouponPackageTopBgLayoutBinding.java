/*
 * Inflates the coupon_package_top_bg_layout resource and exposes its ConstraintLayout root twice,
 * through getRoot and through clBgContent, along with description and title TextViews. bind casts
 * the root first and then looks up tv_package_desc before tv_package_title. The first missing view
 * ends bind with a NullPointerException naming its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class CouponPackageTopBgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBgContent;

  @NonNull
  public final TextView tvPackageDesc;

  @NonNull
  public final TextView tvPackageTitle;

  private CouponPackageTopBgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBgContent, @NonNull TextView tvPackageDesc,
      @NonNull TextView tvPackageTitle) {
    this.rootView = rootView;
    this.clBgContent = clBgContent;
    this.tvPackageDesc = tvPackageDesc;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPackageTopBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPackageTopBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root. addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_package_top_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPackageTopBgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a non-ConstraintLayout root throws
    // ClassCastException even if both text views exist. id is left unassigned at that point but is
    // set before every break.
    missingId: {
      // The root view itself is the background content layout.
      ConstraintLayout clBgContent = (ConstraintLayout) rootView;

      // The description is checked before the title, so a layout missing both reports only
      // R.id.tv_package_desc.
      id = R.id.tv_package_desc;
      TextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // clBgContent and rootView are the same object, so getRoot() and clBgContent always return
      // one view.
      return new CouponPackageTopBgLayoutBinding((ConstraintLayout) rootView, clBgContent,
          tvPackageDesc, tvPackageTitle);
    }
    // The numeric id is converted to its resource name for the message, for example
    // "<package>:id/tv_package_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
