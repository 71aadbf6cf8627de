/*
 * Binds a ConstraintLayout-rooted layout of fourteen required views: a barrier, two nested
 * constraint containers, two frame containers, two images, a max-height scroll view, two texts, a
 * goods list card, a mini shop cart widget and two plain views. The inflate overloads create the
 * root detached, attach it to the parent only on request, and pass it to bind. bind looks up each
 * child beneath the root in a fixed order, stops at the first absent one to report its resource
 * name, and builds the binding only when all fourteen are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.jalvabex.ca.common.widgets.scrollview.MaxHeightScrollView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EvaluateRecommendGoodsActivityLayoutBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root to that type, so getRoot can return
   * it without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brRecommendGoodsView;

  @NonNull
  public final ConstraintLayout clRecommendGoodsEmpty;

  @NonNull
  public final ConstraintLayout clRecommendGoodsView;

  @NonNull
  public final FrameLayout flRecommendGoodsRecommend;

  @NonNull
  public final AppCompatImageView ivRecommendGoodsBack;

  @NonNull
  public final AppCompatImageView ivRecommendGoodsEmptyView;

  @NonNull
  public final MaxHeightScrollView nsRecommendGoods;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsEmptyInfo;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsTitle;

  @NonNull
  public final RecommendGoodsListCardView vRecommendGoodsCollocation;

  @NonNull
  public final View vRecommendGoodsLine;

  @NonNull
  public final MiniShopCartView vRecommendGoodsMiniShopCart;

  @NonNull
  public final View vRecommendGoodsTopView;

  private EvaluateRecommendGoodsActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brRecommendGoodsView, @NonNull ConstraintLayout clRecommendGoodsEmpty,
      @NonNull ConstraintLayout clRecommendGoodsView,
      @NonNull FrameLayout flRecommendGoodsRecommend,
      @NonNull AppCompatImageView ivRecommendGoodsBack,
      @NonNull AppCompatImageView ivRecommendGoodsEmptyView,
      @NonNull MaxHeightScrollView nsRecommendGoods,
      @NonNull FrameLayout shopCartContainerLayout,
      @NonNull AppCompatTextView tvRecommendGoodsEmptyInfo,
      @NonNull AppCompatTextView tvRecommendGoodsTitle,
      @NonNull RecommendGoodsListCardView vRecommendGoodsCollocation,
      @NonNull View vRecommendGoodsLine, @NonNull MiniShopCartView vRecommendGoodsMiniShopCart,
      @NonNull View vRecommendGoodsTopView) {
    this.rootView = rootView;
    this.brRecommendGoodsView = brRecommendGoodsView;
    this.clRecommendGoodsEmpty = clRecommendGoodsEmpty;
    this.clRecommendGoodsView = clRecommendGoodsView;
    this.flRecommendGoodsRecommend = flRecommendGoodsRecommend;
    this.ivRecommendGoodsBack = ivRecommendGoodsBack;
    this.ivRecommendGoodsEmptyView = ivRecommendGoodsEmptyView;
    this.nsRecommendGoods = nsRecommendGoods;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.tvRecommendGoodsEmptyInfo = tvRecommendGoodsEmptyInfo;
    this.tvRecommendGoodsTitle = tvRecommendGoodsTitle;
    this.vRecommendGoodsCollocation = vRecommendGoodsCollocation;
    this.vRecommendGoodsLine = vRecommendGoodsLine;
    this.vRecommendGoodsMiniShopCart = vRecommendGoodsMiniShopCart;
    this.vRecommendGoodsTopView = vRecommendGoodsTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateRecommendGoodsActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without any parent to generate its layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateRecommendGoodsActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. When attachToParent is true the root is added by
    // hand below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.evaluate_recommend_goods_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateRecommendGoodsActivityLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves exactly the id that
    // failed. If ns_recommend_goods and v_recommend_goods_top_view were both absent, only
    // ns_recommend_goods would be reported, because its lookup comes first.
    missingId: {
      id = R.id.br_recommend_goods_view;
      // The Barrier is a constraint helper, but it is still a view with an id, so it is found and
      // required like any other child.
      Barrier brRecommendGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (brRecommendGoodsView == null) {
        break missingId;
      }

      id = R.id.cl_recommend_goods_empty;
      ConstraintLayout clRecommendGoodsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendGoodsEmpty == null) {
        break missingId;
      }

      id = R.id.cl_recommend_goods_view;
      ConstraintLayout clRecommendGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendGoodsView == null) {
        break missingId;
      }

      id = R.id.fl_recommend_goods_recommend;
      FrameLayout flRecommendGoodsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendGoodsRecommend == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_back;
      AppCompatImageView ivRecommendGoodsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsBack == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_empty_view;
      AppCompatImageView ivRecommendGoodsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsEmptyView == null) {
        break missingId;
      }

      id = R.id.ns_recommend_goods;
      // The found view is assigned to the shared widgets MaxHeightScrollView type. A view with
      // this id but of another class throws ClassCastException instead of the missing-view error.
      MaxHeightScrollView nsRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (nsRecommendGoods == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_empty_info;
      AppCompatTextView tvRecommendGoodsEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsEmptyInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_title;
      AppCompatTextView tvRecommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsTitle == null) {
        break missingId;
      }

      id = R.id.v_recommend_goods_collocation;
      // This custom card from the goods package is looked up the same way, and the same type rule
      // applies: a view with this id of another class fails the assignment.
      RecommendGoodsListCardView vRecommendGoodsCollocation = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendGoodsCollocation == null) {
        break missingId;
      }

      id = R.id.v_recommend_goods_line;
      View vRecommendGoodsLine = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendGoodsLine == null) {
        break missingId;
      }

      id = R.id.v_recommend_goods_mini_shop_cart;
      // The mini shop cart widget comes from the restaurant detail package. It is required like
      // the rest, so a layout without it cannot be bound at all.
      MiniShopCartView vRecommendGoodsMiniShopCart = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendGoodsMiniShopCart == null) {
        break missingId;
      }

      id = R.id.v_recommend_goods_top_view;
      View vRecommendGoodsTopView = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendGoodsTopView == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new EvaluateRecommendGoodsActivityLayoutBinding((ConstraintLayout) rootView,
          brRecommendGoodsView, clRecommendGoodsEmpty, clRecommendGoodsView,
          flRecommendGoodsRecommend, ivRecommendGoodsBack, ivRecommendGoodsEmptyView,
          nsRecommendGoods, shopCartContainerLayout, tvRecommendGoodsEmptyInfo,
          tvRecommendGoodsTitle, vRecommendGoodsCollocation, vRecommendGoodsLine,
          vRecommendGoodsMiniShopCart, vRecommendGoodsTopView);
    }
    // getResourceName turns the numeric id that failed into its full resource name, and the
    // NullPointerException thrown next carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
