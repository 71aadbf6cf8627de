/*
 * Binds the order detail screen layout: a RelativeLayout root holding an app bar, collapsing
 * toolbar, map, photo and bottom cards, empty and error layouts, a recommendation list and a
 * notification view. Both inflate overloads inflate the layout unattached and then call bind on
 * the result. bind finds thirteen views by ID in a fixed order and stops at the first one that is
 * missing. When all are found, it casts the root to RelativeLayout and keeps every view in a
 * public final field. Once an instance is built, its fields never change and none of them is null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailBottomCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailPhotoCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationBottomView;
import com.ca.jalvabex.customer.app.p_order.detail.view.OrderDetailTitleView;
import com.ca.jalvabex.customer.app.p_order.detail.view.card.OrderDetailMapCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class OrderDetailActivityLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type, so getRoot can return it
   * without callers casting again.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final OrderDetailBottomCard bottomCard;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final LinearLayoutCompat emptyDataLayout;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final OrderDetailMapCard mapCardLayout;

  @NonNull
  public final CustomNotificationBottomView orderNotificationBottomView;

  @NonNull
  public final OrderDetailPhotoCard photoCardView;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Despite its name, this field holds an OrderDetailTitleView; the Toolbar widget itself is
   * toolbarTitle.
   */
  @NonNull
  public final OrderDetailTitleView toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private OrderDetailActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull OrderDetailBottomCard bottomCard,
      @NonNull CoordinatorLayout coordinatorlayout, @NonNull LinearLayoutCompat emptyDataLayout,
      @NonNull LinearLayoutCompat errorLayout, @NonNull AppCompatImageView ivToTop,
      @NonNull OrderDetailMapCard mapCardLayout,
      @NonNull CustomNotificationBottomView orderNotificationBottomView,
      @NonNull OrderDetailPhotoCard photoCardView, @NonNull RecyclerView rvRecommend,
      @NonNull OrderDetailTitleView toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull Toolbar toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomCard = bottomCard;
    this.coordinatorlayout = coordinatorlayout;
    this.emptyDataLayout = emptyDataLayout;
    this.errorLayout = errorLayout;
    this.ivToTop = ivToTop;
    this.mapCardLayout = mapCardLayout;
    this.orderNotificationBottomView = orderNotificationBottomView;
    this.photoCardView = photoCardView;
    this.rvRecommend = rvRecommend;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Covers the common case of inflating without a parent, for example before passing the root to
    // an activity as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent is used only to supply layout
    // parameters; attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.order_detail_activity_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from app_bar_layout to toolbar_title. For example, if only
    // error_layout is missing, the first four lookups succeed and id still holds R.id.error_layout
    // when control leaves the block.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      OrderDetailBottomCard bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.coordinatorlayout;
      CoordinatorLayout coordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayout == null) {
        break missingId;
      }

      id = R.id.empty_data_layout;
      LinearLayoutCompat emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.map_card_layout;
      OrderDetailMapCard mapCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardLayout == null) {
        break missingId;
      }

      id = R.id.order_notification_bottom_view;
      CustomNotificationBottomView orderNotificationBottomView =
          ViewBindings.findChildViewById(rootView, id);
      if (orderNotificationBottomView == null) {
        break missingId;
      }

      id = R.id.photo_card_view;
      OrderDetailPhotoCard photoCardView = ViewBindings.findChildViewById(rootView, id);
      if (photoCardView == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OrderDetailTitleView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast runs only after all thirteen lookups succeed, so a root of a different type that
      // contains every ID still fails here with a ClassCastException.
      return new OrderDetailActivityLayoutBinding((RelativeLayout) rootView, appBarLayout,
          bottomCard, coordinatorlayout, emptyDataLayout, errorLayout, ivToTop, mapCardLayout,
          orderNotificationBottomView, photoCardView, rvRecommend, toolbar, toolbarLayout,
          toolbarTitle);
    }
    // The ID left in id is the first missing one, and getResourceName turns it into a full name
    // such as one ending in id/error_layout for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
