/*
 * Holds typed references to the seven required child views of layout
 * fragment_restaurants_result_takeout_parent under a ConstraintLayout root, so callers skip
 * repeated lookups. Both inflate overloads end in bind. bind finds the children in a fixed order
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find. Every field is final and set only through the private constructor, so a returned binding
 * never holds a null view.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.BusinessMenuTabView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentRestaurantsResultTakeoutParentBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and handed out through getRoot as the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BusinessMenuTabView businessTypeMenuTab;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final CoordinatorLayout contentPage;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout restaurantsSearchResultContainer;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from its parent, so this
   * field then points at a detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub skeletonView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentRestaurantsResultTakeoutParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BusinessMenuTabView businessTypeMenuTab,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout,
      @NonNull CoordinatorLayout contentPage, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout restaurantsSearchResultContainer, @NonNull ViewStub skeletonView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.businessTypeMenuTab = businessTypeMenuTab;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.contentPage = contentPage;
    this.flBanner = flBanner;
    this.restaurantsSearchResultContainer = restaurantsSearchResultContainer;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsResultTakeoutParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params against,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsResultTakeoutParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // this layout's root and not the parent, and bind receives the right view; here the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_restaurants_result_takeout_parent, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsResultTakeoutParentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one. For example, if app_bar_layout is found but business_type_menu_tab is not, id still
    // holds R.id.business_type_menu_tab at the break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.business_type_menu_tab;
      BusinessMenuTabView businessTypeMenuTab = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeMenuTab == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.content_page;
      CoordinatorLayout contentPage = ViewBindings.findChildViewById(rootView, id);
      if (contentPage == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.restaurants_search_result_container;
      FrameLayout restaurantsSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      ViewStub skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentRestaurantsResultTakeoutParentBinding((ConstraintLayout) rootView,
          appBarLayout, businessTypeMenuTab, collapsingToolBarLayout, contentPage, flBanner,
          restaurantsSearchResultContainer, skeletonView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // points to a specific view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
