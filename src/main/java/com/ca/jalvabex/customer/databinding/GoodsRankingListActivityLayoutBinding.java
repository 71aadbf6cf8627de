/*
 * Gives typed access to the goods ranking list screen: top title bar with back button and title
 * text, app bar, ranking list, empty view, and mini shop cart inside its container. Both inflate
 * overloads funnel into bind. bind resolves nine required children in a fixed order and returns a
 * binding with every field set, or throws naming the first absent id. AppCompatTextView here is
 * the androidx class, unlike the other ranking bindings, which import a same-named class from the
 * project's common widgets package.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.GoodsRankingListGoodsListView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.GoodsRankingListTitleView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.google.android.material.appbar.AppBarLayout;

public final class GoodsRankingListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child ConstraintLayout located by id, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clTopTitleView;

  @NonNull
  public final AppCompatImageView ivRankingListBack;

  @NonNull
  public final LinearLayoutCompat llEmptyView;

  @NonNull
  public final AppBarLayout rankingListAppBar;

  /**
   * This custom list view type must match the view declared under rv_goods_ranking_list, or the
   * lookup's generic cast fails at run time.
   */
  @NonNull
  public final GoodsRankingListGoodsListView rvGoodsRankingList;

  /**
   * The cart card and its FrameLayout container are looked up independently, so each id must be
   * present even if one view sits inside the other.
   */
  @NonNull
  public final MiniShopCartView shopCartCard;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final AppCompatTextView tvRankingListTitle;

  /**
   * The field name keeps its spelling from the id v_rangking_list_title. Renaming the field
   * without changing the layout id breaks the lookup.
   */
  @NonNull
  public final GoodsRankingListTitleView vRangkingListTitle;

  private GoodsRankingListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTitleView,
      @NonNull AppCompatImageView ivRankingListBack, @NonNull LinearLayoutCompat llEmptyView,
      @NonNull AppBarLayout rankingListAppBar,
      @NonNull GoodsRankingListGoodsListView rvGoodsRankingList,
      @NonNull MiniShopCartView shopCartCard, @NonNull FrameLayout shopCartContainerLayout,
      @NonNull AppCompatTextView tvRankingListTitle,
      @NonNull GoodsRankingListTitleView vRangkingListTitle) {
    this.rootView = rootView;
    this.clTopTitleView = clTopTitleView;
    this.ivRankingListBack = ivRankingListBack;
    this.llEmptyView = llEmptyView;
    this.rankingListAppBar = rankingListAppBar;
    this.rvGoodsRankingList = rvGoodsRankingList;
    this.shopCartCard = shopCartCard;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.tvRankingListTitle = tvRankingListTitle;
    this.vRangkingListTitle = vRangkingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsRankingListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsRankingListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually when attachToParent is true. In that case
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.goods_ranking_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsRankingListActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_top_title_view through v_rangking_list_title. For example, if the first
    // six succeed and shop_cart_container_layout is missing, the block breaks with id set to that
    // seventh id, and the last two are never searched.
    missingId: {
      id = R.id.cl_top_title_view;
      ConstraintLayout clTopTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitleView == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_back;
      AppCompatImageView ivRankingListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayoutCompat llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ranking_list_app_bar;
      AppBarLayout rankingListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (rankingListAppBar == null) {
        break missingId;
      }

      id = R.id.rv_goods_ranking_list;
      // The result is assigned straight to the custom type. A view with this id but of another
      // class causes a ClassCastException instead of a missing-view error.
      GoodsRankingListGoodsListView rvGoodsRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsRankingList == null) {
        break missingId;
      }

      id = R.id.shop_cart_card;
      MiniShopCartView shopCartCard = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCard == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_title;
      // This text view is the androidx AppCompatTextView, so its layout entry must be that class
      // or a subclass of it.
      AppCompatTextView tvRankingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingListTitle == null) {
        break missingId;
      }

      id = R.id.v_rangking_list_title;
      GoodsRankingListTitleView vRangkingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (vRangkingListTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GoodsRankingListActivityLayoutBinding((ConstraintLayout) rootView, clTopTitleView,
          ivRankingListBack, llEmptyView, rankingListAppBar, rvGoodsRankingList, shopCartCard,
          shopCartContainerLayout, tvRankingListTitle, vRangkingListTitle);
    }
    // The thrown NullPointerException carries the resolved resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
