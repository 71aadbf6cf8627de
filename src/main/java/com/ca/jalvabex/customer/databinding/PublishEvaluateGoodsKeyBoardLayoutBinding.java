/*
 * Binds publish_evaluate_goods_key_board_layout, a ConstraintLayout root containing a RecyclerView
 * rv_recommend_goods and a TextView tv_recommend. inflate inflates detached, optionally adds the
 * root to parent, and delegates to bind. bind resolves both children in order and throws on the
 * first one missing, so a returned binding never holds a null view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateGoodsKeyBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  @NonNull
  public final TextView tvRecommend;

  private PublishEvaluateGoodsKeyBoardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendGoods, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.rvRecommendGoods = rvRecommendGoods;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateGoodsKeyBoardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateGoodsKeyBoardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The explicit addView below does it
    // only when attachToParent is true, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_evaluate_goods_key_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateGoodsKeyBoardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a break leaves the last assigned value. If
    // rv_recommend_goods is missing, the tv_recommend lookup never runs and the message names
    // rv_recommend_goods.
    missingId: {
      id = R.id.rv_recommend_goods;
      RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoods == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type throws ClassCastException
      // after both lookups succeed.
      return new PublishEvaluateGoodsKeyBoardLayoutBinding((ConstraintLayout) rootView,
          rvRecommendGoods, tvRecommend);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
