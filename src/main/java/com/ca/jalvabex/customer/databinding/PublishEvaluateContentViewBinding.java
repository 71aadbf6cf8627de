/*
 * Inflates the publish_evaluate_content_view layout, or binds an existing tree, and exposes its
 * RelativeLayout root plus five children: a NestedScrollView and four card views from the app's
 * own view packages. inflate always delegates to bind, which checks each ID in turn and throws
 * NullPointerException naming the first one that is absent. Only when all five exist does bind
 * call the private constructor, so every public field is non-null for the life of the instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishPageTitleCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateDeliveryCardView;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateGoodsKayBoardCardView;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateRestaurantCardView;

public final class PublishEvaluateContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EvaluatePublishPageTitleCardView cvTitle;

  @NonNull
  public final NestedScrollView evaluateScrollView;

  @NonNull
  public final PublishEvaluateGoodsKayBoardCardView keyBoardGoodsView;

  @NonNull
  public final PublishEvaluateDeliveryCardView publishEvaluateDeliveryCardView;

  @NonNull
  public final PublishEvaluateRestaurantCardView publishEvaluateRestaurantCardView;

  private PublishEvaluateContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EvaluatePublishPageTitleCardView cvTitle,
      @NonNull NestedScrollView evaluateScrollView,
      @NonNull PublishEvaluateGoodsKayBoardCardView keyBoardGoodsView,
      @NonNull PublishEvaluateDeliveryCardView publishEvaluateDeliveryCardView,
      @NonNull PublishEvaluateRestaurantCardView publishEvaluateRestaurantCardView) {
    this.rootView = rootView;
    this.cvTitle = cvTitle;
    this.evaluateScrollView = evaluateScrollView;
    this.keyBoardGoodsView = keyBoardGoodsView;
    this.publishEvaluateDeliveryCardView = publishEvaluateDeliveryCardView;
    this.publishEvaluateRestaurantCardView = publishEvaluateRestaurantCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the root's layout_ attributes get no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value equal to the layout root, which
    // is what bind casts below; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.publish_evaluate_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_title;
      // findChildViewById is generic and the target type comes from this variable, so a child with
      // this ID but of another class fails here with ClassCastException rather than returning
      // null.
      EvaluatePublishPageTitleCardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.evaluate_scroll_view;
      NestedScrollView evaluateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateScrollView == null) {
        break missingId;
      }

      id = R.id.key_board_goods_view;
      PublishEvaluateGoodsKayBoardCardView keyBoardGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardGoodsView == null) {
        break missingId;
      }

      id = R.id.publish_evaluate_delivery_card_view;
      PublishEvaluateDeliveryCardView publishEvaluateDeliveryCardView = ViewBindings.findChildViewById(rootView, id);
      if (publishEvaluateDeliveryCardView == null) {
        break missingId;
      }

      id = R.id.publish_evaluate_restaurant_card_view;
      PublishEvaluateRestaurantCardView publishEvaluateRestaurantCardView = ViewBindings.findChildViewById(rootView, id);
      if (publishEvaluateRestaurantCardView == null) {
        break missingId;
      }

      // The root cast is the last check: a layout whose root is not a RelativeLayout is rejected
      // here even though every child was found.
      return new PublishEvaluateContentViewBinding((RelativeLayout) rootView, cvTitle,
          evaluateScrollView, keyBoardGoodsView, publishEvaluateDeliveryCardView,
          publishEvaluateRestaurantCardView);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
