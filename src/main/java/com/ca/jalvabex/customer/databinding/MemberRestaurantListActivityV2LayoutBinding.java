/*
 * Binds the second version of the restaurant-list activity layout, whose RelativeLayout root holds
 * an app bar, a top linear layout, a filter frame, custom filter and title widgets, a logo image,
 * a content frame and a link text. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and hands the root to bind. bind resolves the eight children by ID one
 * after another. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first ID it could not find. bind only locates these views and does not configure any
 * of them.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.member_v2.widget.MemberRestaurantFilterView;
import com.ca.jalvabex.customer.app.member_v2.widget.MemberRestaurantListTitleView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class MemberRestaurantListActivityV2LayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the ConstraintLayout roots of the other activity and
   * fragment bindings, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarMemberRestaurantLayout;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final AppCompatImageView ivLogoSharedDelivery;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final FrameLayout restaurantFrameLayout;

  /**
   * App-specific widget class: the view under restaurants_list_filter must be this class or a
   * subclass for the lookup's result to be assigned.
   */
  @NonNull
  public final MemberRestaurantFilterView restaurantsListFilter;

  /**
   * Also an app-specific widget, located by ID like the plain views and passed through without any
   * setup.
   */
  @NonNull
  public final MemberRestaurantListTitleView titleBarView;

  @NonNull
  public final AppCompatTextView tvLink;

  private MemberRestaurantListActivityV2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarMemberRestaurantLayout, @NonNull FrameLayout flFilter,
      @NonNull AppCompatImageView ivLogoSharedDelivery, @NonNull LinearLayout llTopLayout,
      @NonNull FrameLayout restaurantFrameLayout,
      @NonNull MemberRestaurantFilterView restaurantsListFilter,
      @NonNull MemberRestaurantListTitleView titleBarView, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.appBarMemberRestaurantLayout = appBarMemberRestaurantLayout;
    this.flFilter = flFilter;
    this.ivLogoSharedDelivery = ivLogoSharedDelivery;
    this.llTopLayout = llTopLayout;
    this.restaurantFrameLayout = restaurantFrameLayout;
    this.restaurantsListFilter = restaurantsListFilter;
    this.titleBarView = titleBarView;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRestaurantListActivityV2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRestaurantListActivityV2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only contributes layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.member_restaurant_list_activity_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRestaurantListActivityV2LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarMemberRestaurantLayout;
      // Lookups follow the alphabetical order of the IDs, not screen order, so with several views
      // missing the one reported is the alphabetically first, such as appBarMemberRestaurantLayout
      // ahead of tv_link.
      AppBarLayout appBarMemberRestaurantLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarMemberRestaurantLayout == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.iv_logo_shared_delivery;
      AppCompatImageView ivLogoSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSharedDelivery == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_frame_layout;
      FrameLayout restaurantFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFrameLayout == null) {
        break missingId;
      }

      id = R.id.restaurants_list_filter;
      // A view under this ID of another class passes the null check but fails the assignment with
      // ClassCastException rather than the missing-view error.
      MemberRestaurantFilterView restaurantsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilter == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      MemberRestaurantListTitleView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The RelativeLayout cast is only reached once all eight lookups succeeded.
      return new MemberRestaurantListActivityV2LayoutBinding((RelativeLayout) rootView,
          appBarMemberRestaurantLayout, flFilter, ivLogoSharedDelivery, llTopLayout,
          restaurantFrameLayout, restaurantsListFilter, titleBarView, tvLink);
    }
    // id keeps the last ID assigned before the break; if only title_bar_view is absent, six
    // lookups succeed and the message ends in id/title_bar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
