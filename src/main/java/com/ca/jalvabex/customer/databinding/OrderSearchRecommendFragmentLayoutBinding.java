/*
 * Wraps order_search_recommend_fragment_layout, whose ConstraintLayout root must contain one
 * OrderSearchHistoryKeywordView with id v_recommend_history_keyword_view. inflate passes the new
 * root to bind, which finds that view and either builds the binding or throws naming the id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.list.view.widgets.OrderSearchHistoryKeywordView;
import com.ca.jalvabex.customer.R;

public final class OrderSearchRecommendFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderSearchHistoryKeywordView vRecommendHistoryKeywordView;

  private OrderSearchRecommendFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderSearchHistoryKeywordView vRecommendHistoryKeywordView) {
    this.rootView = rootView;
    this.vRecommendHistoryKeywordView = vRecommendHistoryKeywordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received.
    return rootView;
  }

  @NonNull
  public static OrderSearchRecommendFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * These parameters carry no nullness annotations, but the same rule holds: parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static OrderSearchRecommendFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root itself for bind.
    View root = inflater.inflate(R.layout.order_search_recommend_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchRecommendFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_recommend_history_keyword_view;
      OrderSearchHistoryKeywordView vRecommendHistoryKeywordView = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, a null result always reports v_recommend_history_keyword_view.
      if (vRecommendHistoryKeywordView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new OrderSearchRecommendFragmentLayoutBinding((ConstraintLayout) rootView,
          vRecommendHistoryKeywordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
