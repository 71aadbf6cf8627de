/*
 * Binds the alliance_restaurant_landing_activity_layout resource, whose root is a FrameLayout, to
 * sixteen typed fields. These cover an app bar, a collapsing toolbar, a coordinator layout,
 * content and skeleton containers, several custom landing widgets, a filter container and a
 * ViewPager2. The inflate overloads inflate the resource and hand its root to bind. bind checks
 * every ID in a fixed order and builds the binding only when all sixteen are present; otherwise it
 * throws, naming the first missing one. Each field points straight at its view however deeply it
 * sits, so callers need not walk the hierarchy.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopView;

import com.ca.jalvabex.coupon.supers.widgets.SuperCouponRestaurantLandingCouponView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets.SuperCouponDeityPackView;
import com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets.SuperCouponLandingIndicatorView;
import com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets.SuperCouponRestaurantLandingTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class AllianceRestaurantLandingActivityLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned with that type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clContentLayout;

  /**
   * clSkeletonView, skeletonTopView and skeletonBottomView are bound alongside the content views.
   * bind requires them in the layout whatever their visibility.
   */
  @NonNull
  public final ConstraintLayout clSkeletonView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SuperCouponRestaurantLandingCouponView couponView;

  /**
   * The binding holds only the view with this ID; whatever this custom view builds inside itself
   * is not reachable through these fields.
   */
  @NonNull
  public final SuperCouponDeityPackView deityPackView;

  @NonNull
  public final SuperCouponLandingIndicatorView indicatorView;

  @NonNull
  public final AppCompatImageView ivAlianceRestaurantLandingTopBg;

  @NonNull
  public final SuperCouponRestaurantLandingTitleView landingTitleView;

  @NonNull
  public final FrameLayout restaurantsListFilterContainer;

  /**
   * skeletonBottomView, skeletonTopView and vCoponTopEmptyView are typed as plain View, so any
   * view type with their IDs passes the lookup.
   */
  @NonNull
  public final View skeletonBottomView;

  @NonNull
  public final View skeletonTopView;

  /**
   * A type from another package; the view carrying this ID must be of that class, or the cast in
   * bind throws.
   */
  @NonNull
  public final SystemNotificationTopView systemNotificationView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View vCoponTopEmptyView;

  @NonNull
  public final ViewPager2 vpRestaurantList;

  /**
   * Parameters follow the same order as the fields and the lookups in bind, and bind passes them
   * by position. Several share a type (two ConstraintLayouts, two FrameLayouts counting the root,
   * three plain Views), so swapping two of them in the call would still compile but wire the wrong
   * view.
   */
  private AllianceRestaurantLandingActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContentLayout,
      @NonNull ConstraintLayout clSkeletonView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SuperCouponRestaurantLandingCouponView couponView,
      @NonNull SuperCouponDeityPackView deityPackView,
      @NonNull SuperCouponLandingIndicatorView indicatorView,
      @NonNull AppCompatImageView ivAlianceRestaurantLandingTopBg,
      @NonNull SuperCouponRestaurantLandingTitleView landingTitleView,
      @NonNull FrameLayout restaurantsListFilterContainer, @NonNull View skeletonBottomView,
      @NonNull View skeletonTopView, @NonNull SystemNotificationTopView systemNotificationView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull View vCoponTopEmptyView,
      @NonNull ViewPager2 vpRestaurantList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContentLayout = clContentLayout;
    this.clSkeletonView = clSkeletonView;
    this.coordinatorLayout = coordinatorLayout;
    this.couponView = couponView;
    this.deityPackView = deityPackView;
    this.indicatorView = indicatorView;
    this.ivAlianceRestaurantLandingTopBg = ivAlianceRestaurantLandingTopBg;
    this.landingTitleView = landingTitleView;
    this.restaurantsListFilterContainer = restaurantsListFilterContainer;
    this.skeletonBottomView = skeletonBottomView;
    this.skeletonTopView = skeletonTopView;
    this.systemNotificationView = systemNotificationView;
    this.toolbarLayout = toolbarLayout;
    this.vCoponTopEmptyView = vCoponTopEmptyView;
    this.vpRestaurantList = vpRestaurantList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllianceRestaurantLandingActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllianceRestaurantLandingActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root that bind needs; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.alliance_restaurant_landing_activity_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllianceRestaurantLandingActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it is the ID that failed. Example: if
    // coupon_view is missing, the four earlier lookups succeed, the break fires with id equal to
    // R.id.coupon_view, and the thrown message names that resource.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches under rootView, not rootView itself, and returns null when the
      // ID is absent; the assignment's implicit cast throws ClassCastException if a view with this
      // ID has another type.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_content_layout;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_skeleton_view;
      ConstraintLayout clSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (clSkeletonView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      SuperCouponRestaurantLandingCouponView couponView =
          ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.deity_pack_view;
      SuperCouponDeityPackView deityPackView = ViewBindings.findChildViewById(rootView, id);
      if (deityPackView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      SuperCouponLandingIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_aliance_restaurant_landing_top_bg;
      AppCompatImageView ivAlianceRestaurantLandingTopBg =
          ViewBindings.findChildViewById(rootView, id);
      if (ivAlianceRestaurantLandingTopBg == null) {
        break missingId;
      }

      id = R.id.landing_title_view;
      SuperCouponRestaurantLandingTitleView landingTitleView =
          ViewBindings.findChildViewById(rootView, id);
      if (landingTitleView == null) {
        break missingId;
      }

      id = R.id.restaurants_list_filter_container;
      FrameLayout restaurantsListFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilterContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_bottom_view;
      View skeletonBottomView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBottomView == null) {
        break missingId;
      }

      id = R.id.skeleton_top_view;
      View skeletonTopView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTopView == null) {
        break missingId;
      }

      id = R.id.system_notification_view;
      SystemNotificationTopView systemNotificationView =
          ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.v_copon_top_empty_view;
      View vCoponTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vCoponTopEmptyView == null) {
        break missingId;
      }

      id = R.id.vp_restaurant_list;
      ViewPager2 vpRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (vpRestaurantList == null) {
        break missingId;
      }

      // All sixteen checks have passed at this point; the root cast throws ClassCastException
      // unless the bound view is a FrameLayout.
      return new AllianceRestaurantLandingActivityLayoutBinding((FrameLayout) rootView, appBarLayout,
          clContentLayout, clSkeletonView, coordinatorLayout, couponView, deityPackView,
          indicatorView, ivAlianceRestaurantLandingTopBg, landingTitleView,
          restaurantsListFilterContainer, skeletonBottomView, skeletonTopView,
          systemNotificationView, toolbarLayout, vCoponTopEmptyView, vpRestaurantList);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
