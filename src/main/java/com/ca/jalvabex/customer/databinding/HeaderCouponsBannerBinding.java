/*
 * Binds header_coupons_banner. inflate creates the LinearLayout root, and bind finds the BGABanner
 * with id invite_banner inside it and exposes it as inviteBanner. If the banner is absent, bind
 * throws a NullPointerException naming the resource instead of returning a binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bgabanner.BGABanner;

import com.ca.jalvabex.customer.R;

public final class HeaderCouponsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner inviteBanner;

  private HeaderCouponsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner inviteBanner) {
    this.rootView = rootView;
    this.inviteBanner = inviteBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCouponsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCouponsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with a null parent the root is inflated
    // without them.
    View root = inflater.inflate(R.layout.header_coupons_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCouponsBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.invite_banner;
      BGABanner inviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (inviteBanner == null) {
        break missingId;
      }

      // This cast requires header_coupons_banner to have a LinearLayout at its top.
      return new HeaderCouponsBannerBinding((LinearLayout) rootView, inviteBanner);
    }
    // Here id can only be invite_banner, since that is the only lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
