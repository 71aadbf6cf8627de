/*
 * Wraps the activity layout that holds the app bar, the category pager, the empty-state views and
 * a skeleton placeholder, exposing each child as a typed final field. Both inflate overloads end
 * in bind, and a caller that already has an inflated root can call bind directly. bind looks up
 * fourteen views by id under the root in a fixed order and builds the binding only when every one
 * is found. The first absent id becomes a NullPointerException that names that resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsSeckillTitleView;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsMagicIndicatorView;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRemindBubble;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LandingFanDealsGoodsActivityLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is typed as FrameLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MarketingShareRemindBubble bubbleView;

  @NonNull
  public final ViewPager2 categoriesViewPager;

  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final ConstraintLayout clFanDealsEmptyLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flFanDealsEmptyView;

  @NonNull
  public final LandingFanDealsMagicIndicatorView goodsMagicView;

  @NonNull
  public final ImageView ivFanDealsEmptyBack;

  /**
   * Looked up as a plain View, so any widget type carrying skeleton_view satisfies bind, and
   * callers only get View methods without a cast.
   */
  @NonNull
  public final View skeletonView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View vFanDealsTopView;

  @NonNull
  public final LandingFanDealsGoodsSeckillTitleView vLandingFanDealsTitle;

  /**
   * Refers to the ViewStub itself. When a ViewStub inflates, it replaces itself in the hierarchy,
   * so this field keeps pointing at the stub and not at the content it produced.
   */
  @NonNull
  public final ViewStub vsSeckillInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * fourteen lookups have returned non-null views.
   */
  private LandingFanDealsGoodsActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MarketingShareRemindBubble bubbleView,
      @NonNull ViewPager2 categoriesViewPager, @NonNull ConstraintLayout clContentLayout,
      @NonNull ConstraintLayout clFanDealsEmptyLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flFanDealsEmptyView,
      @NonNull LandingFanDealsMagicIndicatorView goodsMagicView,
      @NonNull ImageView ivFanDealsEmptyBack, @NonNull View skeletonView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull View vFanDealsTopView,
      @NonNull LandingFanDealsGoodsSeckillTitleView vLandingFanDealsTitle,
      @NonNull ViewStub vsSeckillInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bubbleView = bubbleView;
    this.categoriesViewPager = categoriesViewPager;
    this.clContentLayout = clContentLayout;
    this.clFanDealsEmptyLayout = clFanDealsEmptyLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flFanDealsEmptyView = flFanDealsEmptyView;
    this.goodsMagicView = goodsMagicView;
    this.ivFanDealsEmptyBack = ivFanDealsEmptyBack;
    this.skeletonView = skeletonView;
    this.toolbarLayout = toolbarLayout;
    this.vFanDealsTopView = vFanDealsTopView;
    this.vLandingFanDealsTitle = vLandingFanDealsTitle;
    this.vsSeckillInfo = vsSeckillInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent LayoutParams and is left detached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent only supplies LayoutParams for
    // the root, so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_activity_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each break skips the constructor call and lands on the lines after the block, with id still
    // holding the id that just failed. Lookups run in field order, so if both bubble_view and
    // skeleton_view are absent, only bubble_view is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      MarketingShareRemindBubble bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.categories_view_pager;
      ViewPager2 categoriesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (categoriesViewPager == null) {
        break missingId;
      }

      id = R.id.cl_content_layout;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_fan_deals_empty_layout;
      ConstraintLayout clFanDealsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFanDealsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_fan_deals_empty_view;
      FrameLayout flFanDealsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flFanDealsEmptyView == null) {
        break missingId;
      }

      id = R.id.goods_magic_view;
      LandingFanDealsMagicIndicatorView goodsMagicView = ViewBindings.findChildViewById(rootView, id);
      if (goodsMagicView == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_empty_back;
      ImageView ivFanDealsEmptyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsEmptyBack == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      // Any view type with this id passes, unlike the typed lookups around it.
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.v_fan_deals_top_view;
      View vFanDealsTopView = ViewBindings.findChildViewById(rootView, id);
      if (vFanDealsTopView == null) {
        break missingId;
      }

      id = R.id.v_landing_fan_deals_title;
      LandingFanDealsGoodsSeckillTitleView vLandingFanDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLandingFanDealsTitle == null) {
        break missingId;
      }

      id = R.id.vs_seckill_info;
      ViewStub vsSeckillInfo = ViewBindings.findChildViewById(rootView, id);
      if (vsSeckillInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new LandingFanDealsGoodsActivityLayoutBinding((FrameLayout) rootView, appBarLayout,
          bubbleView, categoriesViewPager, clContentLayout, clFanDealsEmptyLayout,
          coordinatorLayout, flFanDealsEmptyView, goodsMagicView, ivFanDealsEmptyBack, skeletonView,
          toolbarLayout, vFanDealsTopView, vLandingFanDealsTitle, vsSeckillInfo);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing app bar
    // yields a message ending in id/app_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
