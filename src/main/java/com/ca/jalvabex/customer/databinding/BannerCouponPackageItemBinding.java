/*
 * Gives callers typed access to the views of the banner_coupon_package_item layout, so they need
 * no lookups of their own. Both inflate overloads produce the root view and hand it to bind. bind
 * looks up each required child by id and builds the binding only when every one is present;
 * otherwise it throws, naming the first id it could not find. All fields are final and set once by
 * the private constructor, so a binding always refers to the tree it was built from.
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

public final class BannerCouponPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerCouponTop;

  /**
   * bind does not look this view up; it stores the root itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llContentLayout;

  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvUnit;

  private BannerCouponPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerCouponTop, @NonNull ConstraintLayout llContentLayout,
      @NonNull ConstraintLayout llPrice, @NonNull TextView tvDesc, @NonNull TextView tvPercent,
      @NonNull TextView tvPrice, @NonNull TextView tvRules, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bannerCouponTop = bannerCouponTop;
    this.llContentLayout = llContentLayout;
    this.llPrice = llPrice;
    this.tvDesc = tvDesc;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvRules = tvRules;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCouponPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCouponPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters without
    // attaching. If attachToParent is true, the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.banner_coupon_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCouponPackageItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.banner_coupon_top;
      ConstraintLayout bannerCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerCouponTop == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      ConstraintLayout llContentLayout = (ConstraintLayout) rootView;

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded.
      return new BannerCouponPackageItemBinding((ConstraintLayout) rootView, bannerCouponTop,
          llContentLayout, llPrice, tvDesc, tvPercent, tvPrice, tvRules, tvUnit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view. For example, if only tv_unit is absent, the message ends in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
