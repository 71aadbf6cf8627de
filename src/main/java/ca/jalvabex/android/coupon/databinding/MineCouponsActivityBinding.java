/*
 * Binds the mine coupons screen layout: a LinearLayout root with an app bar, collapsing toolbar,
 * coordinator layout, banner, filter indicator, title view, exchange view, notification view and a
 * FrameLayout for the list. inflate builds the root, and bind resolves the nine required
 * descendants in a fixed order into final fields, so later code can use each field without null
 * checks. The first id that cannot be found ends the lookup and goes into a NullPointerException
 * message, so a layout variant that lacks any of these views cannot be bound.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopView;

import com.ca.jalvabex.coupon.list.view.widget.CouponListTitleView;
import com.ca.jalvabex.coupon.list.view.widget.CouponsExchangeView;
import com.ca.jalvabex.coupon.list.view.widget.CouponsFilterIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MineCouponsActivityBinding implements ViewBinding {
  /**
   * The LinearLayout created by inflate or passed to bind; all nine child fields lie somewhere
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MarketingAdsBannerView couponListBanner;

  @NonNull
  public final FrameLayout couponListContainer;

  @NonNull
  public final CouponsFilterIndicatorView couponsFilterIndicator;

  @NonNull
  public final CouponListTitleView cusTitle;

  @NonNull
  public final CouponsExchangeView layoutExchange;

  @NonNull
  public final SystemNotificationTopView systemNotificationView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private MineCouponsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MarketingAdsBannerView couponListBanner, @NonNull FrameLayout couponListContainer,
      @NonNull CouponsFilterIndicatorView couponsFilterIndicator,
      @NonNull CouponListTitleView cusTitle, @NonNull CouponsExchangeView layoutExchange,
      @NonNull SystemNotificationTopView systemNotificationView,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.couponListBanner = couponListBanner;
    this.couponListContainer = couponListContainer;
    this.couponsFilterIndicator = couponsFilterIndicator;
    this.cusTitle = cusTitle;
    this.layoutExchange = layoutExchange;
    this.systemNotificationView = systemNotificationView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflated root gets no layout params from a
   * container and its layout_ attributes are not applied.
   */
  @NonNull
  public static MineCouponsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCouponsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.mine_coupons_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCouponsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search all descendants of rootView, so views nested inside the app bar or
    // coordinator are still found. The order here only decides which missing view gets reported
    // first.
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

      id = R.id.coupon_list_banner;
      MarketingAdsBannerView couponListBanner = ViewBindings.findChildViewById(rootView, id);
      if (couponListBanner == null) {
        break missingId;
      }

      id = R.id.coupon_list_container;
      FrameLayout couponListContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponListContainer == null) {
        break missingId;
      }

      id = R.id.coupons_filter_indicator;
      CouponsFilterIndicatorView couponsFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (couponsFilterIndicator == null) {
        break missingId;
      }

      // ViewBindings returns the view cast to the type the assignment expects. If the layout puts
      // a different view class under cus_title, this fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.cus_title;
      CouponListTitleView cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      CouponsExchangeView layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.system_notification_view;
      SystemNotificationTopView systemNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast requires rootView to
      // be a LinearLayout.
      return new MineCouponsActivityBinding((LinearLayout) rootView, appBarLayout,
          coordinatorLayout, couponListBanner, couponListContainer, couponsFilterIndicator, cusTitle,
          layoutExchange, systemNotificationView, toolbarLayout);
    }
    // Example: if the first eight lookups succeed and toolbar_layout is absent, the block ends
    // with id set to R.id.toolbar_layout, no binding is created, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
