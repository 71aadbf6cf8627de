/*
 * Binds the stores-purchased screen layout, which contains a CoordinatorLayout, an AppBarLayout, a
 * refresh layout, a RecyclerView, an empty-state FrameLayout, and big and small title and
 * background views. inflate creates the tree from R.layout.order_stores_purchased_activity_layout
 * and passes its root to bind. bind looks up twelve child views by id in a fixed order. It either
 * returns a binding holding all of them plus the ConstraintLayout root, or throws on the first one
 * it cannot find. The fields are final, so each binding stays tied to the one view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class OrderStoresPurchasedActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a different object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clStoresPurchasedTopView;

  @NonNull
  public final CustomRefreshLayout crStoresPurchasedList;

  @NonNull
  public final FrameLayout flStoresPurchasedEmptyView;

  @NonNull
  public final AppCompatImageView ivStoresPurchasedBack;

  /**
   * Big and small variants of the background image and of the title are all required; bind throws
   * if any one of them is missing.
   */
  @NonNull
  public final AppCompatImageView ivStoresPurchasedBgBig;

  @NonNull
  public final AppCompatImageView ivStoresPurchasedBgSmall;

  @NonNull
  public final RecyclerView rvStoresPurchasedList;

  @NonNull
  public final AppCompatTextView tvStoresPurchasedDesc;

  @NonNull
  public final AppCompatTextView tvStoresPurchasedTitleBig;

  @NonNull
  public final AppCompatTextView tvStoresPurchasedTitleSmall;

  @NonNull
  public final AppBarLayout vStoresPurchasedAppBar;

  @NonNull
  public final CoordinatorLayout vStoresPurchasedCoordinator;

  private OrderStoresPurchasedActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStoresPurchasedTopView,
      @NonNull CustomRefreshLayout crStoresPurchasedList,
      @NonNull FrameLayout flStoresPurchasedEmptyView,
      @NonNull AppCompatImageView ivStoresPurchasedBack,
      @NonNull AppCompatImageView ivStoresPurchasedBgBig,
      @NonNull AppCompatImageView ivStoresPurchasedBgSmall,
      @NonNull RecyclerView rvStoresPurchasedList,
      @NonNull AppCompatTextView tvStoresPurchasedDesc,
      @NonNull AppCompatTextView tvStoresPurchasedTitleBig,
      @NonNull AppCompatTextView tvStoresPurchasedTitleSmall,
      @NonNull AppBarLayout vStoresPurchasedAppBar,
      @NonNull CoordinatorLayout vStoresPurchasedCoordinator) {
    this.rootView = rootView;
    this.clStoresPurchasedTopView = clStoresPurchasedTopView;
    this.crStoresPurchasedList = crStoresPurchasedList;
    this.flStoresPurchasedEmptyView = flStoresPurchasedEmptyView;
    this.ivStoresPurchasedBack = ivStoresPurchasedBack;
    this.ivStoresPurchasedBgBig = ivStoresPurchasedBgBig;
    this.ivStoresPurchasedBgSmall = ivStoresPurchasedBgSmall;
    this.rvStoresPurchasedList = rvStoresPurchasedList;
    this.tvStoresPurchasedDesc = tvStoresPurchasedDesc;
    this.tvStoresPurchasedTitleBig = tvStoresPurchasedTitleBig;
    this.tvStoresPurchasedTitleSmall = tvStoresPurchasedTitleSmall;
    this.vStoresPurchasedAppBar = vStoresPurchasedAppBar;
    this.vStoresPurchasedCoordinator = vStoresPurchasedCoordinator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the binding was built on, not the inner coordinator or app bar;
    // this is the view to attach or set as content.
    return rootView;
  }

  @NonNull
  public static OrderStoresPurchasedActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStoresPurchasedActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to create layout params for the root; adding it
    // happens in the next step so that the root is the view passed on to bind.
    View root = inflater.inflate(R.layout.order_stores_purchased_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStoresPurchasedActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // A labeled block stands in for twelve separate throws. Each failed lookup breaks out with id
    // still holding the id just tried. For example, if only the app bar is absent, ten lookups
    // pass, the coordinator is never searched, and id ends as R.id.v_stores_purchased_app_bar.
    missingId: {
      id = R.id.cl_stores_purchased_top_view;
      ConstraintLayout clStoresPurchasedTopView = ViewBindings.findChildViewById(rootView, id);
      if (clStoresPurchasedTopView == null) {
        break missingId;
      }

      id = R.id.cr_stores_purchased_list;
      // The generic lookup result is cast to CustomRefreshLayout on assignment; a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      CustomRefreshLayout crStoresPurchasedList = ViewBindings.findChildViewById(rootView, id);
      if (crStoresPurchasedList == null) {
        break missingId;
      }

      id = R.id.fl_stores_purchased_empty_view;
      FrameLayout flStoresPurchasedEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flStoresPurchasedEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_stores_purchased_back;
      AppCompatImageView ivStoresPurchasedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStoresPurchasedBack == null) {
        break missingId;
      }

      id = R.id.iv_stores_purchased_bg_big;
      AppCompatImageView ivStoresPurchasedBgBig = ViewBindings.findChildViewById(rootView, id);
      if (ivStoresPurchasedBgBig == null) {
        break missingId;
      }

      id = R.id.iv_stores_purchased_bg_small;
      AppCompatImageView ivStoresPurchasedBgSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivStoresPurchasedBgSmall == null) {
        break missingId;
      }

      id = R.id.rv_stores_purchased_list;
      RecyclerView rvStoresPurchasedList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoresPurchasedList == null) {
        break missingId;
      }

      id = R.id.tv_stores_purchased_desc;
      AppCompatTextView tvStoresPurchasedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoresPurchasedDesc == null) {
        break missingId;
      }

      id = R.id.tv_stores_purchased_title_big;
      AppCompatTextView tvStoresPurchasedTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvStoresPurchasedTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_stores_purchased_title_small;
      AppCompatTextView tvStoresPurchasedTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvStoresPurchasedTitleSmall == null) {
        break missingId;
      }

      id = R.id.v_stores_purchased_app_bar;
      AppBarLayout vStoresPurchasedAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vStoresPurchasedAppBar == null) {
        break missingId;
      }

      id = R.id.v_stores_purchased_coordinator;
      CoordinatorLayout vStoresPurchasedCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (vStoresPurchasedCoordinator == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. The three AppCompatImageView and three
      // AppCompatTextView arguments could be swapped without a compile error, which would bind the
      // wrong views.
      return new OrderStoresPurchasedActivityLayoutBinding((ConstraintLayout) rootView,
          clStoresPurchasedTopView, crStoresPurchasedList, flStoresPurchasedEmptyView,
          ivStoresPurchasedBack, ivStoresPurchasedBgBig, ivStoresPurchasedBgSmall,
          rvStoresPurchasedList, tvStoresPurchasedDesc, tvStoresPurchasedTitleBig,
          tvStoresPurchasedTitleSmall, vStoresPurchasedAppBar, vStoresPurchasedCoordinator);
    }
    // Converts the failing int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
