/*
 * Holds typed references to the views of activity_base_pursuit_restaurant_landing: a FrameLayout
 * root containing a coordinator and app bar, a refresh layout with a list, a skeleton view and two
 * view stubs. The inflate overloads build that layout and pass its root to bind, which may also be
 * used on a root inflated elsewhere. bind looks up the ten children in the order written and only
 * then calls the private constructor, so each instance keeps every field set for its lifetime. The
 * first child it cannot find ends binding with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantLandingTopWidget;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityBasePursuitRestaurantLandingBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout root must be a FrameLayout or binding throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomRefreshLayout ftRefresh;

  @NonNull
  public final PursuitRestaurantLandingTopWidget landingTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View type: nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View skeletonView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Holds the stub itself, not any layout it later inflates into. Once a stub is inflated it is
   * removed from the hierarchy, so this field then refers to a detached view.
   */
  @NonNull
  public final ViewStub viewStubEndLayout;

  @NonNull
  public final ViewStub viewStubErrorLayout;

  private ActivityBasePursuitRestaurantLandingBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomRefreshLayout ftRefresh,
      @NonNull PursuitRestaurantLandingTopWidget landingTitleView,
      @NonNull RecyclerView recyclerView, @NonNull View skeletonView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewStub viewStubEndLayout,
      @NonNull ViewStub viewStubErrorLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContentLayout = clContentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ftRefresh = ftRefresh;
    this.landingTitleView = landingTitleView;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
    this.toolbarLayout = toolbarLayout;
    this.viewStubEndLayout = viewStubEndLayout;
    this.viewStubErrorLayout = viewStubErrorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePursuitRestaurantLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePursuitRestaurantLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A given parent
    // still sets its layout params, and addView below attaches the root if asked.
    View root = inflater.inflate(R.layout.activity_base_pursuit_restaurant_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePursuitRestaurantLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, skipping the return so control reaches the throw with id
    // naming the view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_content_layout;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ft_refresh;
      CustomRefreshLayout ftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ftRefresh == null) {
        break missingId;
      }

      id = R.id.landing_title_view;
      PursuitRestaurantLandingTopWidget landingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_stub_end_layout;
      ViewStub viewStubEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEndLayout == null) {
        break missingId;
      }

      // Last lookup. Stubs are matched by their own ids, so binding a root whose stubs were
      // already inflated can end here or at the previous lookup with the missing-view error.
      id = R.id.view_stub_error_layout;
      ViewStub viewStubErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStubErrorLayout == null) {
        break missingId;
      }

      return new ActivityBasePursuitRestaurantLandingBinding((FrameLayout) rootView, appBarLayout,
          clContentLayout, coordinatorLayout, ftRefresh, landingTitleView, recyclerView,
          skeletonView, toolbarLayout, viewStubEndLayout, viewStubErrorLayout);
    }
    // Example: if recycler_view is absent while the five views before it were found, id is
    // R.id.recycler_view at the break, and the message ends with that name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
