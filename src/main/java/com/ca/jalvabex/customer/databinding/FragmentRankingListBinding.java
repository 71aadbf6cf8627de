/*
 * Binds the fragment_ranking_list tree, rooted at a LinearLayout, to a FrameLayout container and a
 * RankingListCustomerView. The inflate overloads create the tree and pass it to bind. bind looks
 * up both children in a fixed order and fails on the first one that is absent.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.rankinglist.view.widgets.RankingListCustomerView;

public final class FragmentRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is checked before rankingListCustomerView, so if both are missing the error names
   * ranking_list_container.
   */
  @NonNull
  public final FrameLayout rankingListContainer;

  @NonNull
  public final RankingListCustomerView rankingListCustomerView;

  private FragmentRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rankingListContainer,
      @NonNull RankingListCustomerView rankingListCustomerView) {
    this.rootView = rootView;
    this.rankingListContainer = rankingListContainer;
    this.rankingListCustomerView = rankingListCustomerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. Attaching by hand afterwards
    // gives the same result, but needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_list_container;
      FrameLayout rankingListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingListContainer == null) {
        break missingId;
      }

      id = R.id.ranking_list_customer_view;
      RankingListCustomerView rankingListCustomerView = ViewBindings.findChildViewById(rootView, id);
      if (rankingListCustomerView == null) {
        break missingId;
      }

      return new FragmentRankingListBinding((LinearLayout) rootView, rankingListContainer,
          rankingListCustomerView);
    }
    // id holds whichever of the two IDs was being looked up when the break happened.
    // getResourceName renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
