/*
 * Holds typed references to the views of the goods reviews activity layout, whose root is a
 * LinearLayout. Callers get an instance from one of the inflate overloads, which build the view
 * tree and pass its root to bind, or they call bind directly on a tree that already exists. bind
 * looks up the container, filter, tag flow and title bar views by id in a fixed order. If any of
 * them is absent it throws a NullPointerException naming the first missing id, so a built instance
 * never holds a null view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class GoodsReviewsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final MaterialTagFlowLayout reviewsFilterLayout;

  @NonNull
  public final CusToolBar titleBar;

  private GoodsReviewsActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull LinearLayout filterLayout,
      @NonNull MaterialTagFlowLayout reviewsFilterLayout, @NonNull CusToolBar titleBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.filterLayout = filterLayout;
    this.reviewsFilterLayout = reviewsFilterLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsReviewsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsReviewsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs; the parent only supplies layout params. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goods_reviews_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsReviewsActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the view that was
    // not found. For example, if filter_layout is absent, the break happens with id equal to
    // R.id.filter_layout, the exception names id/filter_layout, and the two later lookups never
    // run.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.reviews_filter_layout;
      MaterialTagFlowLayout reviewsFilterLayout =
          (MaterialTagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewsFilterLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CusToolBar titleBar = (CusToolBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GoodsReviewsActivityLayoutBinding((LinearLayout) rootView, containerLayout,
          filterLayout, reviewsFilterLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
