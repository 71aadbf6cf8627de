/*
 * Binds restaurant_ch_category_title_layout, whose root is a FrameLayout around one
 * RestaurantGoodsTitleStickyHeaderView. The inflate overloads build the tree detached, optionally
 * add it to a parent, and pass it to bind. bind requires the title_sticky_header_view child and
 * casts the root to FrameLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantGoodsTitleStickyHeaderView;
import com.ca.jalvabex.customer.R;

public final class RestaurantChCategoryTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RestaurantGoodsTitleStickyHeaderView titleStickyHeaderView;

  private RestaurantChCategoryTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RestaurantGoodsTitleStickyHeaderView titleStickyHeaderView) {
    this.rootView = rootView;
    this.titleStickyHeaderView = titleStickyHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root captured by bind, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static RestaurantChCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantChCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_ch_category_title_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the root was inflated with attach false, so this is the only
      // place it is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantChCategoryTitleLayoutBinding bind(@NonNull View rootView) {
    // Only one child is required, so a missing one throws immediately with its resource name.
    int id = R.id.title_sticky_header_view;
    RestaurantGoodsTitleStickyHeaderView titleStickyHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (titleStickyHeaderView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of any other type fails this cast with ClassCastException.
    return new RestaurantChCategoryTitleLayoutBinding((FrameLayout) rootView, titleStickyHeaderView);
  }
}
