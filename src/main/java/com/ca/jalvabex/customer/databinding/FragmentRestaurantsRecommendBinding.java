/*
 * Wraps the fragment_restaurants_recommend tree, whose root is a NestedScrollView, and exposes its
 * history keyword view, recommend keyword view and ranking list as final fields. inflate builds
 * the tree and delegates to bind. bind finds the children in order and throws a
 * NullPointerException naming the first id it misses. searchRecommendNs is the root itself, so it
 * and getRoot return one object.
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
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.HistoryKeywordView;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RankingListView;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RecommendKeywordView;

public final class FragmentRestaurantsRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HistoryKeywordView historyKeywordView;

  @NonNull
  public final RecommendKeywordView recommendKeywordView;

  @NonNull
  public final NestedScrollView searchRecommendNs;

  /**
   * Typed as RankingListView, so the view under search_recommend_rv must be that widget; any other
   * type fails with ClassCastException during bind.
   */
  @NonNull
  public final RankingListView searchRecommendRv;

  private FragmentRestaurantsRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull HistoryKeywordView historyKeywordView,
      @NonNull RecommendKeywordView recommendKeywordView,
      @NonNull NestedScrollView searchRecommendNs, @NonNull RankingListView searchRecommendRv) {
    this.rootView = rootView;
    this.historyKeywordView = historyKeywordView;
    this.recommendKeywordView = recommendKeywordView;
    this.searchRecommendNs = searchRecommendNs;
    this.searchRecommendRv = searchRecommendRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns this layout's root rather
    // than parent, and bind receives the NestedScrollView it casts.
    View root = inflater.inflate(R.layout.fragment_restaurants_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.history_keyword_view;
      HistoryKeywordView historyKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (historyKeywordView == null) {
        break missingId;
      }

      id = R.id.recommend_keyword_view;
      RecommendKeywordView recommendKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (recommendKeywordView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check and leaves id
      // at recommend_keyword_view until the next assignment.
      NestedScrollView searchRecommendNs = (NestedScrollView) rootView;

      id = R.id.search_recommend_rv;
      RankingListView searchRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendRv == null) {
        break missingId;
      }

      return new FragmentRestaurantsRecommendBinding((NestedScrollView) rootView,
          historyKeywordView, recommendKeywordView, searchRecommendNs, searchRecommendRv);
    }
    // Example: with both keyword views present but no search_recommend_rv, id holds that id and
    // the message ends in id/search_recommend_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
