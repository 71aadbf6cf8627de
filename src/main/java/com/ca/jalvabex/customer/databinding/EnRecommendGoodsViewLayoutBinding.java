/*
 * Binds a layout that is inflated straight into a container the caller supplies; that container
 * then serves as the binding root. inflate adds the layout's views to parent and calls bind on
 * parent. bind looks up the title text, the more image, a HorizontalScrollView and an
 * EnRecommendGoodItemView by ID and keeps each as a public final field. A missing view aborts with
 * an exception that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodItemView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnRecommendGoodsViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container was passed in, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView emojTabViewContainer;

  @NonNull
  public final AppCompatImageView ivRecommendGoodsMore;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsTitle;

  @NonNull
  public final EnRecommendGoodItemView vRecommendGoods;

  private EnRecommendGoodsViewLayoutBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView emojTabViewContainer,
      @NonNull AppCompatImageView ivRecommendGoodsMore,
      @NonNull AppCompatTextView tvRecommendGoodsTitle,
      @NonNull EnRecommendGoodItemView vRecommendGoods) {
    this.rootView = rootView;
    this.emojTabViewContainer = emojTabViewContainer;
    this.ivRecommendGoodsMore = ivRecommendGoodsMore;
    this.tvRecommendGoodsTitle = tvRecommendGoodsTitle;
    this.vRecommendGoods = vRecommendGoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument inflate exists, and it requires a non-null parent, since the inflated
   * views must be placed inside parent.
   */
  @NonNull
  public static EnRecommendGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent. That is why bind searches
    // parent rather than a returned view.
    inflater.inflate(R.layout.en_recommend_goods_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnRecommendGoodsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Same first-missing-ID pattern as in other bindings: id is updated before each of the four
    // lookups, so the error path reports the lookup that failed.
    missingId: {
      id = R.id.emoj_tab_view_container;
      HorizontalScrollView emojTabViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojTabViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_more;
      AppCompatImageView ivRecommendGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_title;
      AppCompatTextView tvRecommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsTitle == null) {
        break missingId;
      }

      id = R.id.v_recommend_goods;
      EnRecommendGoodItemView vRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendGoods == null) {
        break missingId;
      }

      return new EnRecommendGoodsViewLayoutBinding(rootView, emojTabViewContainer,
          ivRecommendGoodsMore, tvRecommendGoodsTitle, vRecommendGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
