/*
 * Binds a recommended-restaurants section: a title, a more image and a RecyclerView. The layout is
 * inflated straight into a parent supplied by the caller, and that parent then serves as the root.
 * inflate adds the layout's views to parent and calls bind on parent itself. bind finds the three
 * children by id and fails with a NullPointerException naming the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnRecommendRestaurantsViewLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were inflated into.
   */
  private final View rootView;

  public final AppCompatImageView ivRecommendRestaurantsMore;

  public final RecyclerView rvRecommendRestaurants;

  public final AppCompatTextView tvRecommendRestaurantsTitle;

  private EnRecommendRestaurantsViewLayoutBinding(View rootView,
      AppCompatImageView ivRecommendRestaurantsMore, RecyclerView rvRecommendRestaurants,
      AppCompatTextView tvRecommendRestaurantsTitle) {
    this.rootView = rootView;
    this.ivRecommendRestaurantsMore = ivRecommendRestaurantsMore;
    this.rvRecommendRestaurants = rvRecommendRestaurants;
    this.tvRecommendRestaurantsTitle = tvRecommendRestaurantsTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EnRecommendRestaurantsViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches only when it is given a parent, and bind
    // then searches that parent, so a null parent could never produce a binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views as children of parent; the return value is ignored because bind
    // receives parent, not the inflated view.
    inflater.inflate(R.layout.en_recommend_restaurants_view_layout, parent);
    return bind(parent);
  }

  public static EnRecommendRestaurantsViewLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_recommend_restaurants_more;
      AppCompatImageView ivRecommendRestaurantsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendRestaurantsMore == null) {
        break missingId;
      }

      id = R.id.rv_recommend_restaurants;
      RecyclerView rvRecommendRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendRestaurants == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurants_title;
      AppCompatTextView tvRecommendRestaurantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantsTitle == null) {
        break missingId;
      }

      // getRoot on the result returns the same object that was passed to bind, which after inflate
      // is the caller's parent.
      return new EnRecommendRestaurantsViewLayoutBinding(rootView, ivRecommendRestaurantsMore,
          rvRecommendRestaurants, tvRecommendRestaurantsTitle);
    }
    // The lookup order (more image, list, title) decides which id is reported when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
