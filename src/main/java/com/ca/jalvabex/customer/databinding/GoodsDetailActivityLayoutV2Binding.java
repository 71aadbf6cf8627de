/*
 * Binds the goods_detail_activity_layout_v2 layout, whose root is a SwipeDownDismissOverlay, to
 * fourteen typed child references covering the scrolling content, the detail cards and the cart
 * area. inflate produces the root view and optionally attaches it. bind then resolves every child
 * by id beneath that root in alphabetical id order, stopping at the first absent one. The
 * constructor only stores what bind found, so either all fields are set together or no binding is
 * created. Nothing is cached between calls: each bind searches the tree afresh and returns a new
 * binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.widgets.SwipeDownDismissOverlay;

import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailDescriptionView;
import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodsDetailPhotoFeedbackSuccessTipsView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardView;
import com.ca.jalvabex.customer.app.p_goods.detail.view.widgets.GoodDetailInfoView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAIDescriptionCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailBigImageCardViewCompat;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailEvaluateCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailTitleCardView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.ca.jalvabex.customer.widget.RoundCornerLayout;

public final class GoodsDetailActivityLayoutV2Binding implements ViewBinding {
  /**
   * Root of the whole screen layout. getRoot returns it already typed as SwipeDownDismissOverlay,
   * so callers can use that class's methods without casting.
   */
  @NonNull
  private final SwipeDownDismissOverlay rootView;

  @NonNull
  public final GoodsDetailAIDescriptionCardView aiDescriptionCardView;

  @NonNull
  public final GoodsDetailBigImageCardViewCompat bigImageCardView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The scroll container. contentLayout is a separate reference found by its own id, and bind does
   * not check how the two are nested.
   */
  @NonNull
  public final NestedScrollView contentView;

  /**
   * Typed as RoundCornerLayout, so the view under R.id.coordinator_layout must be of that class;
   * the result of findChildViewById is cast on assignment.
   */
  @NonNull
  public final RoundCornerLayout coordinatorLayout;

  @NonNull
  public final GoodDetailDescriptionView descriptionCardView;

  @NonNull
  public final GoodsDetailEvaluateCardView evaluateCardView;

  @NonNull
  public final GoodsDetailPhotoFeedbackSuccessTipsView feedbackSuccessTipsView;

  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final GoodDetailInfoView introduceCardView;

  @NonNull
  public final RecommendGoodsListCardView recommendCardView;

  /**
   * shopCartCard and shopCartContainerLayout are looked up independently, so both must be present
   * under the root for bind to succeed.
   */
  @NonNull
  public final MiniShopCartView shopCartCard;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final GoodsDetailTitleCardView titleCardView;

  private GoodsDetailActivityLayoutV2Binding(@NonNull SwipeDownDismissOverlay rootView,
      @NonNull GoodsDetailAIDescriptionCardView aiDescriptionCardView,
      @NonNull GoodsDetailBigImageCardViewCompat bigImageCardView,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView contentView,
      @NonNull RoundCornerLayout coordinatorLayout,
      @NonNull GoodDetailDescriptionView descriptionCardView,
      @NonNull GoodsDetailEvaluateCardView evaluateCardView,
      @NonNull GoodsDetailPhotoFeedbackSuccessTipsView feedbackSuccessTipsView,
      @NonNull FrameLayout flDesc, @NonNull GoodDetailInfoView introduceCardView,
      @NonNull RecommendGoodsListCardView recommendCardView,
      @NonNull MiniShopCartView shopCartCard,
      @NonNull FrameLayout shopCartContainerLayout,
      @NonNull GoodsDetailTitleCardView titleCardView) {
    this.rootView = rootView;
    this.aiDescriptionCardView = aiDescriptionCardView;
    this.bigImageCardView = bigImageCardView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionCardView = descriptionCardView;
    this.evaluateCardView = evaluateCardView;
    this.feedbackSuccessTipsView = feedbackSuccessTipsView;
    this.flDesc = flDesc;
    this.introduceCardView = introduceCardView;
    this.recommendCardView = recommendCardView;
    this.shopCartCard = shopCartCard;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.titleCardView = titleCardView;
  }

  @Override
  @NonNull
  public SwipeDownDismissOverlay getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailActivityLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the overlay root itself instead of parent, which bind
    // needs for its cast. A parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.goods_detail_activity_layout_v2, parent, false);
    // The root is added after inflation, so attachToParent true with a null parent fails here
    // rather than in the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityLayoutV2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each of the fourteen steps sets id and then searches, and a missing view ends the block with
    // id still naming it. For example, if only shop_cart_container_layout is absent, the twelve
    // earlier lookups succeed and title_card_view is never searched. The message then names
    // shop_cart_container_layout.
    missingId: {
      id = R.id.ai_description_card_view;
      GoodsDetailAIDescriptionCardView aiDescriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (aiDescriptionCardView == null) {
        break missingId;
      }

      id = R.id.big_image_card_view;
      GoodsDetailBigImageCardViewCompat bigImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageCardView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      RoundCornerLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.description_card_view;
      GoodDetailDescriptionView descriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCardView == null) {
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

      id = R.id.fl_desc;
      FrameLayout flDesc = ViewBindings.findChildViewById(rootView, id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.introduce_card_view;
      GoodDetailInfoView introduceCardView = ViewBindings.findChildViewById(rootView, id);
      if (introduceCardView == null) {
        break missingId;
      }

      id = R.id.recommend_card_view;
      RecommendGoodsListCardView recommendCardView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCardView == null) {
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

      id = R.id.title_card_view;
      GoodsDetailTitleCardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      // The SwipeDownDismissOverlay cast runs only after every lookup succeeds, so a root of
      // another class produces a ClassCastException, not the missing-view message.
      return new GoodsDetailActivityLayoutV2Binding((SwipeDownDismissOverlay) rootView,
          aiDescriptionCardView, bigImageCardView, contentLayout, contentView, coordinatorLayout,
          descriptionCardView, evaluateCardView, feedbackSuccessTipsView, flDesc,
          introduceCardView, recommendCardView, shopCartCard, shopCartContainerLayout,
          titleCardView);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
