/*
 * Binds goods_search_suggest_fragment_layout: a ConstraintLayout root holding one
 * GoodsSearchSuggestCardView. inflate builds the tree and passes its root to bind. bind finds the
 * card view by id and throws a NullPointerException naming search_suggest_goods_list if it is
 * missing. Because the card view is itself a custom view, its own children are not bound here.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsSearchSuggestCardView;

public final class GoodsSearchSuggestFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsSearchSuggestCardView searchSuggestGoodsList;

  private GoodsSearchSuggestFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsSearchSuggestCardView searchSuggestGoodsList) {
    this.rootView = rootView;
    this.searchSuggestGoodsList = searchSuggestGoodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchSuggestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchSuggestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_search_suggest_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchSuggestFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means search_suggest_goods_list was not found
    // under the root.
    missingId: {
      id = R.id.search_suggest_goods_list;
      GoodsSearchSuggestCardView searchSuggestGoodsList =
          (GoodsSearchSuggestCardView) ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestGoodsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsSearchSuggestFragmentLayoutBinding((ConstraintLayout) rootView,
          searchSuggestGoodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
