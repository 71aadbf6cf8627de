/*
 * Binds a title text view and a RecyclerView for the recommended goods card. The layout is
 * inflated straight into a caller-supplied parent, which then serves as the binding's root.
 * inflate always passes through bind, which throws an exception naming whichever required child it
 * fails to find first.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendGoodsListCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRecommendGoodsList;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsTitle;

  private RecommendGoodsListCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRecommendGoodsList,
      @NonNull AppCompatTextView tvRecommendGoodsTitle) {
    this.rootView = rootView;
    this.rvRecommendGoodsList = rvRecommendGoodsList;
    this.tvRecommendGoodsTitle = tvRecommendGoodsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGoodsListCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent and binds parent itself. Repeated calls on the same parent therefore add
    // duplicate children rather than a fresh root.
    inflater.inflate(R.layout.recommend_goods_list_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendGoodsListCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rv_recommend_goods_list is checked before tv_recommend_goods_title, so if both are absent
    // the exception names the list. id is assigned first so the break leaves it on the failing
    // lookup.
    missingId: {
      id = R.id.rv_recommend_goods_list;
      RecyclerView rvRecommendGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_title;
      AppCompatTextView tvRecommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsTitle == null) {
        break missingId;
      }

      return new RecommendGoodsListCardViewLayoutBinding(rootView, rvRecommendGoodsList,
          tvRecommendGoodsTitle);
    }
    // Converts the failing id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
