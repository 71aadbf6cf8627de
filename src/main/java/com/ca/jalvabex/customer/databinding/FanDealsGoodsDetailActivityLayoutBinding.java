/*
 * Holds typed references to the views of the goods detail activity layout, so callers can reach
 * each one without looking up its id again. A caller gets an instance in one of two ways: from an
 * inflate overload, which inflates R.layout.fan_deals_goods_detail_activity_layout and passes the
 * root to bind, or by calling bind directly on a view tree that already exists. bind looks up the
 * twenty-one required child ids one after another, stops at the first one that is absent and
 * throws. If all are present, it passes every view to the private constructor. The object keeps no
 * state beyond these final references, so it points at the same view instances for its whole life.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.widgets.SwipeDownDismissOverlay;

import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodsDetailPhotoFeedbackSuccessTipsView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailBigImageCardView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailDiscountTagsView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailGoodsListView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailIntroduceCardView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailMiniShopCartView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailPriceView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailRestInfoCardView;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailTitleCardView;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRemindBubble;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailDescriptionCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailEvaluateCardView;

/**
 * The constructor is private, so instances come only from bind. Every public field is therefore a
 * view that was actually found in the tree.
 */
public final class FanDealsGoodsDetailActivityLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * SwipeDownDismissOverlay, so the root element of the layout must be that type or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final SwipeDownDismissOverlay rootView;

  @NonNull
  public final FanDealsGoodsDetailBigImageCardView bigImageCardView;

  @NonNull
  public final MarketingShareRemindBubble bubbleView;

  @NonNull
  public final ConstraintLayout clFanDealsEmptyView;

  @NonNull
  public final CoordinatorLayout contentCoordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final GoodsDetailDescriptionCardView descriptionCardView;

  @NonNull
  public final FanDealsGoodsDetailDiscountTagsView discountTagsCardView;

  @NonNull
  public final GoodsDetailEvaluateCardView evaluateCardView;

  @NonNull
  public final GoodsDetailPhotoFeedbackSuccessTipsView feedbackSuccessTipsView;

  @NonNull
  public final FrameLayout flFanDealsEmptyView;

  @NonNull
  public final FanDealsGoodsDetailPriceView goodPriceCardView;

  @NonNull
  public final ConstraintLayout goodsAndPriceCardView;

  @NonNull
  public final FanDealsGoodsDetailGoodsListView goodsListCardView;

  @NonNull
  public final FanDealsGoodsDetailIntroduceCardView introduceCardView;

  @NonNull
  public final AppCompatImageView ivFanDealsLeftBack;

  @NonNull
  public final FanDealsGoodsDetailMiniShopCartView miniShopCartView;

  @NonNull
  public final RecommendGoodsListCardView recommendCardView;

  @NonNull
  public final FanDealsGoodsDetailRestInfoCardView restaurantCardView;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final FanDealsGoodsDetailTitleCardView titleCardView;

  /**
   * The constructor only stores references; all null checking happens earlier in bind. bind passes
   * the arguments in the same order as the fields are declared, so adding a view means changing
   * the fields, this parameter list and the call in bind together.
   */
  private FanDealsGoodsDetailActivityLayoutBinding(@NonNull SwipeDownDismissOverlay rootView,
      @NonNull FanDealsGoodsDetailBigImageCardView bigImageCardView,
      @NonNull MarketingShareRemindBubble bubbleView,
      @NonNull ConstraintLayout clFanDealsEmptyView,
      @NonNull CoordinatorLayout contentCoordinatorLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView contentView,
      @NonNull GoodsDetailDescriptionCardView descriptionCardView,
      @NonNull FanDealsGoodsDetailDiscountTagsView discountTagsCardView,
      @NonNull GoodsDetailEvaluateCardView evaluateCardView,
      @NonNull GoodsDetailPhotoFeedbackSuccessTipsView feedbackSuccessTipsView,
      @NonNull FrameLayout flFanDealsEmptyView,
      @NonNull FanDealsGoodsDetailPriceView goodPriceCardView,
      @NonNull ConstraintLayout goodsAndPriceCardView,
      @NonNull FanDealsGoodsDetailGoodsListView goodsListCardView,
      @NonNull FanDealsGoodsDetailIntroduceCardView introduceCardView,
      @NonNull AppCompatImageView ivFanDealsLeftBack,
      @NonNull FanDealsGoodsDetailMiniShopCartView miniShopCartView,
      @NonNull RecommendGoodsListCardView recommendCardView,
      @NonNull FanDealsGoodsDetailRestInfoCardView restaurantCardView,
      @NonNull FrameLayout shopCartContainerLayout,
      @NonNull FanDealsGoodsDetailTitleCardView titleCardView) {
    this.rootView = rootView;
    this.bigImageCardView = bigImageCardView;
    this.bubbleView = bubbleView;
    this.clFanDealsEmptyView = clFanDealsEmptyView;
    this.contentCoordinatorLayout = contentCoordinatorLayout;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.descriptionCardView = descriptionCardView;
    this.discountTagsCardView = discountTagsCardView;
    this.evaluateCardView = evaluateCardView;
    this.feedbackSuccessTipsView = feedbackSuccessTipsView;
    this.flFanDealsEmptyView = flFanDealsEmptyView;
    this.goodPriceCardView = goodPriceCardView;
    this.goodsAndPriceCardView = goodsAndPriceCardView;
    this.goodsListCardView = goodsListCardView;
    this.introduceCardView = introduceCardView;
    this.ivFanDealsLeftBack = ivFanDealsLeftBack;
    this.miniShopCartView = miniShopCartView;
    this.recommendCardView = recommendCardView;
    this.restaurantCardView = restaurantCardView;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.titleCardView = titleCardView;
  }

  /**
   * Returns the narrower SwipeDownDismissOverlay type instead of View, so callers can use the
   * overlay's own methods on the root without casting.
   */
  @Override
  @NonNull
  public SwipeDownDismissOverlay getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from and the view is left detached. The caller must add it to a window or parent
   * itself.
   */
  @NonNull
  public static FanDealsGoodsDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false and adds the view afterwards, so the binding is
   * created from the same root view whether or not it was attached.
   */
  @NonNull
  public static FanDealsGoodsDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root from the parent's
    // type, even though the view is not attached yet.
    View root = inflater.inflate(R.layout.fan_deals_goods_detail_activity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the SwipeDownDismissOverlay root itself, not a child of it. The lookups
   * search beneath it, and the final cast applies to it.
   */
  @NonNull
  public static FanDealsGoodsDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it identifies the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // below. The block can only end normally through its return statement.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss, so a call reports only one
      // missing id. For example, if big_image_card_view is present but bubble_view is absent, the
      // second check breaks out and the message names bubble_view, and none of the later ids are
      // checked.
      id = R.id.big_image_card_view;
      FanDealsGoodsDetailBigImageCardView bigImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageCardView == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      MarketingShareRemindBubble bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.cl_fan_deals_empty_view;
      ConstraintLayout clFanDealsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clFanDealsEmptyView == null) {
        break missingId;
      }

      id = R.id.content_coordinator_layout;
      CoordinatorLayout contentCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_card_view;
      GoodsDetailDescriptionCardView descriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCardView == null) {
        break missingId;
      }

      id = R.id.discount_tags_card_view;
      FanDealsGoodsDetailDiscountTagsView discountTagsCardView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagsCardView == null) {
        break missingId;
      }

      id = R.id.evaluate_card_view;
      GoodsDetailEvaluateCardView evaluateCardView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateCardView == null) {
        break missingId;
      }

      id = R.id.feedback_success_tips_view;
      GoodsDetailPhotoFeedbackSuccessTipsView feedbackSuccessTipsView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuccessTipsView == null) {
        break missingId;
      }

      id = R.id.fl_fan_deals_empty_view;
      FrameLayout flFanDealsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flFanDealsEmptyView == null) {
        break missingId;
      }

      id = R.id.good_price_card_view;
      FanDealsGoodsDetailPriceView goodPriceCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceCardView == null) {
        break missingId;
      }

      id = R.id.goods_and_price_card_view;
      ConstraintLayout goodsAndPriceCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodsAndPriceCardView == null) {
        break missingId;
      }

      id = R.id.goods_list_card_view;
      FanDealsGoodsDetailGoodsListView goodsListCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListCardView == null) {
        break missingId;
      }

      id = R.id.introduce_card_view;
      FanDealsGoodsDetailIntroduceCardView introduceCardView = ViewBindings.findChildViewById(rootView, id);
      if (introduceCardView == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_left_back;
      AppCompatImageView ivFanDealsLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsLeftBack == null) {
        break missingId;
      }

      id = R.id.mini_shop_cart_view;
      FanDealsGoodsDetailMiniShopCartView miniShopCartView = ViewBindings.findChildViewById(rootView, id);
      if (miniShopCartView == null) {
        break missingId;
      }

      id = R.id.recommend_card_view;
      RecommendGoodsListCardView recommendCardView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCardView == null) {
        break missingId;
      }

      id = R.id.restaurant_card_view;
      FanDealsGoodsDetailRestInfoCardView restaurantCardView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardView == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.title_card_view;
      FanDealsGoodsDetailTitleCardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast is what makes the layout's
      // root type a precondition of bind.
      return new FanDealsGoodsDetailActivityLayoutBinding((SwipeDownDismissOverlay) rootView,
          bigImageCardView, bubbleView, clFanDealsEmptyView, contentCoordinatorLayout,
          contentLayout, contentView, descriptionCardView, discountTagsCardView, evaluateCardView,
          feedbackSuccessTipsView, flFanDealsEmptyView, goodPriceCardView, goodsAndPriceCardView,
          goodsListCardView, introduceCardView, ivFanDealsLeftBack, miniShopCartView,
          recommendCardView, restaurantCardView, shopCartContainerLayout, titleCardView);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/bubble_view. The message therefore names the view as it is written in the layout, not as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a field promised to be non-null could not be filled. Any
    // variant of this layout that bind is used with must keep every one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
