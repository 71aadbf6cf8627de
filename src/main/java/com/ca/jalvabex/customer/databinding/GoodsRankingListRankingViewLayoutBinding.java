/*
 * Binds a layout that is inflated directly into a caller-supplied container. The container then
 * serves as the binding's root, and only one child, tv_ranking_info, is required. inflate needs a
 * parent, and bind searches that parent for the ranking text view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsRankingListRankingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRankingInfo;

  private GoodsRankingListRankingViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvRankingInfo) {
    this.rootView = rootView;
    this.tvRankingInfo = tvRankingInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated content has to be placed into an
   * existing view group.
   */
  @NonNull
  public static GoodsRankingListRankingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. The next line therefore binds parent
    // itself, and getRoot returns the caller's container, not a new view.
    inflater.inflate(R.layout.goods_ranking_list_ranking_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsRankingListRankingViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ranking_info;
      // The lookup searches the children of the view passed in, so bind must receive the container
      // that holds the inflated content.
      AppCompatTextView tvRankingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingInfo == null) {
        break missingId;
      }

      return new GoodsRankingListRankingViewLayoutBinding(rootView, tvRankingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
