/*
 * Binds the views of the buy_coupon_package_content_layout layout to typed fields of a binding
 * whose root is a RelativeLayout. The bound children are app bar and toolbar views, a coordinator
 * layout, a nested scroll view, three custom coupon-package views, a member pay view and a
 * description text. Either inflate overload creates the tree and passes it to bind. bind resolves
 * all ten ids in declaration order and returns a binding only when none is missing; otherwise it
 * throws, naming the first absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingTitleView;
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingTopBgView;
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponsPackageExhibitionView;
import com.ca.jalvabex.customer.app.member_v2.widget.MemberPayView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class BuyCouponPackageContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CouponsPackageExhibitionView couponsView;

  @NonNull
  public final CouponPackageLandingTopBgView landingBgView;

  @NonNull
  public final CouponPackageLandingTitleView landingTitleView;

  @NonNull
  public final MemberPayView payBottomView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarTitle;

  @NonNull
  public final TextView tvBuyDesc;

  private BuyCouponPackageContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CouponsPackageExhibitionView couponsView,
      @NonNull CouponPackageLandingTopBgView landingBgView,
      @NonNull CouponPackageLandingTitleView landingTitleView,
      @NonNull MemberPayView payBottomView, @NonNull NestedScrollView scrollView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull Toolbar toolbarTitle,
      @NonNull TextView tvBuyDesc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.couponsView = couponsView;
    this.landingBgView = landingBgView;
    this.landingTitleView = landingTitleView;
    this.payBottomView = payBottomView;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvBuyDesc = tvBuyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCouponPackageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCouponPackageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout parameters. Attaching
    // happens explicitly below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buy_coupon_package_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCouponPackageContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first is
    // reported. For example, with both coupons_view and scroll_view missing, the message names
    // coupons_view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coupons_view;
      // findChildViewById infers its return type from this assignment. A view that has this id but
      // a different class therefore fails with ClassCastException rather than being reported as
      // missing.
      CouponsPackageExhibitionView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.landing_bg_view;
      CouponPackageLandingTopBgView landingBgView = ViewBindings.findChildViewById(rootView, id);
      if (landingBgView == null) {
        break missingId;
      }

      id = R.id.landing_title_view;
      CouponPackageLandingTitleView landingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleView == null) {
        break missingId;
      }

      id = R.id.pay_bottom_view;
      MemberPayView payBottomView = ViewBindings.findChildViewById(rootView, id);
      if (payBottomView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      Toolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_desc;
      TextView tvBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDesc == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even after all ten lookups succeeded.
      return new BuyCouponPackageContentLayoutBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, couponsView, landingBgView, landingTitleView, payBottomView,
          scrollView, toolbarLayout, toolbarTitle, tvBuyDesc);
    }
    // id still holds the failed lookup's id. It is converted to its resource name so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
