/*
 * Binds the search recommendation layout, whose root is a NestedScrollView holding a history
 * keyword view and a recommended keyword view. inflate builds the tree and passes its root to
 * bind. bind looks up the two keyword views by id and takes the scroll view from the root itself.
 * If either keyword view is missing, it throws a NullPointerException naming that view's id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.RestaurantRecommendKeywordView;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.HistoryKeywordView;

public final class GoodsSearchRecommendFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HistoryKeywordView historyKeywordView;

  @NonNull
  public final RestaurantRecommendKeywordView recommendKeywordView;

  @NonNull
  public final NestedScrollView searchRecommendNs;

  private GoodsSearchRecommendFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull HistoryKeywordView historyKeywordView,
      @NonNull RestaurantRecommendKeywordView recommendKeywordView,
      @NonNull NestedScrollView searchRecommendNs) {
    this.rootView = rootView;
    this.historyKeywordView = historyKeywordView;
    this.recommendKeywordView = recommendKeywordView;
    this.searchRecommendNs = searchRecommendNs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchRecommendFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchRecommendFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_search_recommend_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchRecommendFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, history first. If history_keyword_view is missing, the exception names
    // id/history_keyword_view even when recommend_keyword_view is missing too, because the second
    // search never runs.
    missingId: {
      id = R.id.history_keyword_view;
      HistoryKeywordView historyKeywordView =
          (HistoryKeywordView) ViewBindings.findChildViewById(rootView, id);
      if (historyKeywordView == null) {
        break missingId;
      }

      id = R.id.recommend_keyword_view;
      RestaurantRecommendKeywordView recommendKeywordView =
          (RestaurantRecommendKeywordView) ViewBindings.findChildViewById(rootView, id);
      if (recommendKeywordView == null) {
        break missingId;
      }

      // searchRecommendNs is not looked up by id. It is the root itself, so it and getRoot refer
      // to the same scroll view, and a root of any other type throws ClassCastException.
      NestedScrollView searchRecommendNs = (NestedScrollView) rootView;

      return new GoodsSearchRecommendFragmentLayoutBinding((NestedScrollView) rootView,
          historyKeywordView, recommendKeywordView, searchRecommendNs);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
