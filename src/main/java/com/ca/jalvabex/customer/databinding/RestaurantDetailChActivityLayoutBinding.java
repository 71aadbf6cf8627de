/*
 * Binds the main restaurant detail screen. This covers an app bar with a title bar, a coordinator
 * content page with a ViewPager2 goods list, a mini shop cart in its container, a status prompt,
 * and four ViewStub placeholders for the empty page, server error and top and bottom skeletons.
 * inflate creates the layout detached with a ConstraintLayout root, optionally attaches it, and
 * hands it to bind. bind resolves twelve child ids in alphabetical order and stops at the first
 * absent one, so a single missing view prevents any binding from being created.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantTitleBarView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.RestaurantCellingStatusPromptView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailContentView;
import com.google.android.material.appbar.AppBarLayout;

public final class RestaurantDetailChActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contentPage;

  @NonNull
  public final RestaurantDetailContentView customContentView;

  /**
   * A ViewStub reference only stays in the hierarchy until the stub is inflated, after which the
   * stub is removed. The inflated view must therefore come from its inflate() result, not from
   * this field, and the same holds for serverErrorLayout and both skeleton stubs.
   */
  @NonNull
  public final ViewStub emptyPageLayout;

  @NonNull
  public final ViewPager2 goodsListVp;

  @NonNull
  public final ViewStub serverErrorLayout;

  @NonNull
  public final MiniShopCartView shopCartCard;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final ViewStub skeletonViewBottom;

  @NonNull
  public final ViewStub skeletonViewTop;

  @NonNull
  public final RestaurantCellingStatusPromptView statusLayout;

  @NonNull
  public final RestaurantTitleBarView titleBarCardView;

  private RestaurantDetailChActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentPage,
      @NonNull RestaurantDetailContentView customContentView, @NonNull ViewStub emptyPageLayout,
      @NonNull ViewPager2 goodsListVp, @NonNull ViewStub serverErrorLayout,
      @NonNull MiniShopCartView shopCartCard, @NonNull FrameLayout shopCartContainerLayout,
      @NonNull ViewStub skeletonViewBottom, @NonNull ViewStub skeletonViewTop,
      @NonNull RestaurantCellingStatusPromptView statusLayout,
      @NonNull RestaurantTitleBarView titleBarCardView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentPage = contentPage;
    this.customContentView = customContentView;
    this.emptyPageLayout = emptyPageLayout;
    this.goodsListVp = goodsListVp;
    this.serverErrorLayout = serverErrorLayout;
    this.shopCartCard = shopCartCard;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.skeletonViewBottom = skeletonViewBottom;
    this.skeletonViewTop = skeletonViewTop;
    this.statusLayout = statusLayout;
    this.titleBarCardView = titleBarCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailChActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailChActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, so parent only contributes layout params. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_ch_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailChActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in this order, and id is overwritten before each search, so a break
    // leaves it pointing at the view that failed. For example, if goods_list_vp is missing, the
    // first four lookups succeed and the message names goods_list_vp.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_page;
      CoordinatorLayout contentPage = ViewBindings.findChildViewById(rootView, id);
      if (contentPage == null) {
        break missingId;
      }

      id = R.id.custom_content_view;
      RestaurantDetailContentView customContentView = ViewBindings.findChildViewById(rootView, id);
      if (customContentView == null) {
        break missingId;
      }

      // The id is written with a capital L. Resource ids are case sensitive, so the layout must
      // declare it exactly the same way.
      id = R.id.empty_page_Layout;
      ViewStub emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_vp;
      ViewPager2 goodsListVp = ViewBindings.findChildViewById(rootView, id);
      if (goodsListVp == null) {
        break missingId;
      }

      id = R.id.server_error_layout;
      ViewStub serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_card;
      // The card and its FrameLayout container are each searched from rootView, so neither lookup
      // depends on where the other sits in the hierarchy.
      MiniShopCartView shopCartCard = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCard == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_view_bottom;
      ViewStub skeletonViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewBottom == null) {
        break missingId;
      }

      id = R.id.skeleton_view_top;
      ViewStub skeletonViewTop = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewTop == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RestaurantCellingStatusPromptView statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_card_view;
      RestaurantTitleBarView titleBarCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCardView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type therefore raises a ClassCastException rather than the missing-view error.
      return new RestaurantDetailChActivityLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          contentPage, customContentView, emptyPageLayout, goodsListVp, serverErrorLayout,
          shopCartCard, shopCartContainerLayout, skeletonViewBottom, skeletonViewTop, statusLayout,
          titleBarCardView);
    }
    // Converts the failing numeric id into its resource name, so the exception says which of the
    // twelve views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
