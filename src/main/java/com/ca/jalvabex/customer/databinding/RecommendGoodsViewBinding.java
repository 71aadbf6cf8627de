/*
 * Binds the views of the recommend_goods_view layout after inflating it straight into a
 * caller-supplied parent, so that parent becomes the binding's root. inflate hands the filled
 * parent to bind, which looks up the list and the title view by id. bind either builds the binding
 * or throws, naming the first id it did not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendGoodsTitleView;

public final class RecommendGoodsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recommendGoodsList;

  @NonNull
  public final RecommendGoodsTitleView recommendGoodsTitle;

  private RecommendGoodsViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recommendGoodsList,
      @NonNull RecommendGoodsTitleView recommendGoodsTitle) {
    this.rootView = rootView;
    this.recommendGoodsList = recommendGoodsList;
    this.recommendGoodsTitle = recommendGoodsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected explicitly
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes LayoutInflater attach the inflated views to
    // parent, so bind searches parent itself.
    inflater.inflate(R.layout.recommend_goods_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendGoodsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and falls through to the error; the list is checked
    // first, so it is the id named when both views are missing.
    missingId: {
      id = R.id.recommend_goods_list;
      RecyclerView recommendGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsList == null) {
        break missingId;
      }

      id = R.id.recommend_goods_title;
      RecommendGoodsTitleView recommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsTitle == null) {
        break missingId;
      }

      return new RecommendGoodsViewBinding(rootView, recommendGoodsList, recommendGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
