/*
 * Holds typed references to the root ConstraintLayout and three child views of the
 * item_search_ranking_graph layout. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each child by id and throws if one is absent, so every instance has all
 * four references set. Callers read the public fields and use getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 搜索页面---热门榜单
 */
public final class ItemSearchRankingGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rankingGraphMoreTv;

  @NonNull
  public final RecyclerView rankingGraphRv;

  @NonNull
  public final AppCompatTextView rankingGraphTitle;

  private ItemSearchRankingGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rankingGraphMoreTv, @NonNull RecyclerView rankingGraphRv,
      @NonNull AppCompatTextView rankingGraphTitle) {
    this.rootView = rootView;
    this.rankingGraphMoreTv = rankingGraphMoreTv;
    this.rankingGraphRv = rankingGraphRv;
    this.rankingGraphTitle = rankingGraphTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankingGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankingGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // that container; addView then attaches only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_ranking_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankingGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found;
    // the order is more-tv, then rv, then title.
    missingId: {
      id = R.id.ranking_graph_more_tv;
      AppCompatTextView rankingGraphMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphMoreTv == null) {
        break missingId;
      }

      id = R.id.ranking_graph_rv;
      RecyclerView rankingGraphRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphRv == null) {
        break missingId;
      }

      id = R.id.ranking_graph_title;
      AppCompatTextView rankingGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a ConstraintLayout.
      return new ItemSearchRankingGraphBinding((ConstraintLayout) rootView, rankingGraphMoreTv,
          rankingGraphRv, rankingGraphTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
