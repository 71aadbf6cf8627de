/*
 * Binds goods_search_result_fragment_layout: a ConstraintLayout root that holds one RecyclerView
 * for search results. inflate builds the tree and passes its root to bind. bind finds the
 * RecyclerView by id and throws a NullPointerException naming rv_search_goods if it is absent.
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

public final class GoodsSearchResultFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchGoods;

  private GoodsSearchResultFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchGoods) {
    this.rootView = rootView;
    this.rvSearchGoods = rvSearchGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchResultFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchResultFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. parent must be non-null if
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.goods_search_result_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchResultFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means rv_search_goods is missing, and the message
    // names that id.
    missingId: {
      id = R.id.rv_search_goods;
      RecyclerView rvSearchGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGoods == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsSearchResultFragmentLayoutBinding((ConstraintLayout) rootView, rvSearchGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
