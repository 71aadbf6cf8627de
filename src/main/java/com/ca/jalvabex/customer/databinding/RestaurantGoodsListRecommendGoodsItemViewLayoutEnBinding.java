/*
 * Binds a recommend-goods item whose layout is inflated directly into an existing parent, so the
 * parent itself is the binding's root. The item has a photo, an add-to-cart widget and three text
 * views. inflate requires a parent, inflates the layout into it and then runs bind on that same
 * parent. bind finds the five children by id and builds the binding, or throws an exception naming
 * the first absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartViewEn;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, so no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat givGoodsPhoto;

  @NonNull
  public final AddCartViewEn recommendGoodsAddCartViewEn;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsName;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsPrice;

  private RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat givGoodsPhoto,
      @NonNull AddCartViewEn recommendGoodsAddCartViewEn,
      @NonNull AppCompatTextView tvRecommendGoodsDashPrice,
      @NonNull AppCompatTextView tvRecommendGoodsName,
      @NonNull AppCompatTextView tvRecommendGoodsPrice) {
    this.rootView = rootView;
    this.givGoodsPhoto = givGoodsPhoto;
    this.recommendGoodsAddCartViewEn = recommendGoodsAddCartViewEn;
    this.tvRecommendGoodsDashPrice = tvRecommendGoodsDashPrice;
    this.tvRecommendGoodsName = tvRecommendGoodsName;
    this.tvRecommendGoodsPrice = tvRecommendGoodsPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no parent-less overload and no attach flag. The layout's
   * views always end up inside parent.
   */
  @NonNull
  public static RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation when no container is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the two-argument inflate, which adds the inflated views to parent and does not return a
    // separate root that this code keeps.
    inflater.inflate(R.layout.restaurant_goods_list_recommend_goods_item_view_layout_en, parent);
    // Binds against parent, so the child ids are searched inside the container that now holds the
    // inflated views. getRoot() then returns that container.
    return bind(parent);
  }

  /**
   * Searches in the order photo, add-cart widget, dash price, name, price. For example, if only
   * tv_recommend_goods_name is missing, id ends as R.id.tv_recommend_goods_name and the price view
   * is not looked up.
   */
  @NonNull
  public static RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.giv_goods_photo;
      GlideImageViewCompat givGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (givGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.recommend_goods_add_cart_view_en;
      AddCartViewEn recommendGoodsAddCartViewEn = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsAddCartViewEn == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_dash_price;
      AppCompatTextView tvRecommendGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      AppCompatTextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      AppCompatTextView tvRecommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      // All five views were found. rootView is stored as given, with no cast.
      return new RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding(rootView, givGoodsPhoto,
          recommendGoodsAddCartViewEn, tvRecommendGoodsDashPrice, tvRecommendGoodsName,
          tvRecommendGoodsPrice);
    }
    // Resolves the first missing id to its resource name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
