/*
 * Binds a recommend-goods card to typed references for its two recommendation item views and its
 * title text. The inflate overloads inflate the card layout and pass the root to bind. bind
 * resolves the three children by id in order and builds the binding, or throws an exception naming
 * the first missing id. The root must be a LinearLayoutCompat.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendViewEn;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * recommendGoods1 and recommendGoods2 share a type but come from the distinct ids
   * recommend_goods_1 and recommend_goods_2, so each slot of the card keeps its own reference.
   */
  @NonNull
  public final RestaurantGoodsRecommendViewEn recommendGoods1;

  @NonNull
  public final RestaurantGoodsRecommendViewEn recommendGoods2;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  private RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull RestaurantGoodsRecommendViewEn recommendGoods1,
      @NonNull RestaurantGoodsRecommendViewEn recommendGoods2,
      @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.recommendGoods1 = recommendGoods1;
    this.recommendGoods2 = recommendGoods2;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is only a source of layout params. When attachToParent
    // is true, the parent is added to below and must then be non-null.
    View root = inflater.inflate(R.layout.restaurant_goods_list_recommend_goods_card_view_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two item views are checked before the title. If recommend_goods_2 is missing, the
   * exception names it and tv_recommend_title is not searched.
   */
  @NonNull
  public static RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recommend_goods_1;
      RestaurantGoodsRecommendViewEn recommendGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoods1 == null) {
        break missingId;
      }

      id = R.id.recommend_goods_2;
      RestaurantGoodsRecommendViewEn recommendGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoods2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // All three views exist here, and the root is cast to LinearLayoutCompat, which throws if
      // the layout's root has another type.
      return new RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding(
          (LinearLayoutCompat) rootView, recommendGoods1, recommendGoods2, tvRecommendTitle);
    }
    // Maps the first missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
