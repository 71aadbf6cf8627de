/*
 * Binds one inflated purchased-item row to typed references for its seven child views: an
 * add-to-cart widget and six text views. Both inflate overloads end in bind, and callers can also
 * pass an already inflated root straight to bind. bind looks up each child by id in a fixed order.
 * It then either builds the binding or throws an exception naming the first id it could not find.
 * The root must be a LinearLayoutCompat, because bind casts it to that type.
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
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartViewEn;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * All view references are final and are set once in the private constructor, so a binding never
 * changes after bind returns, and bind is the only place that creates one.
 */
public final class RestaurantGoodsListItemPurchasedItemLayoutEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AddCartViewEn addCartViewEn;

  @NonNull
  public final AppCompatTextView goodsAlreadyPurchaseCount;

  @NonNull
  public final AppCompatTextView goodsDashPrice;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsEstimatedPrice;

  @NonNull
  public final AppCompatTextView tvGoodsEstimatedPriceExplain;

  private RestaurantGoodsListItemPurchasedItemLayoutEnBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AddCartViewEn addCartViewEn,
      @NonNull AppCompatTextView goodsAlreadyPurchaseCount,
      @NonNull AppCompatTextView goodsDashPrice, @NonNull AppCompatTextView goodsName,
      @NonNull AppCompatTextView goodsPrice, @NonNull AppCompatTextView tvGoodsEstimatedPrice,
      @NonNull AppCompatTextView tvGoodsEstimatedPriceExplain) {
    this.rootView = rootView;
    this.addCartViewEn = addCartViewEn;
    this.goodsAlreadyPurchaseCount = goodsAlreadyPurchaseCount;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.tvGoodsEstimatedPrice = tvGoodsEstimatedPrice;
    this.tvGoodsEstimatedPriceExplain = tvGoodsEstimatedPriceExplain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static RestaurantGoodsListItemPurchasedItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListItemPurchasedItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false for attach, even when a parent is given, so the parent only
    // supplies layout params. Attaching happens separately below, which means a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.restaurant_goods_list_item_purchased_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. For example, if add_cart_view_en and
   * goods_already_purchase_count are found but goods_dash_price is not, id holds
   * R.id.goods_dash_price and the last four ids are never searched.
   */
  @NonNull
  public static RestaurantGoodsListItemPurchasedItemLayoutEnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_cart_view_en;
      AddCartViewEn addCartViewEn = ViewBindings.findChildViewById(rootView, id);
      if (addCartViewEn == null) {
        break missingId;
      }

      id = R.id.goods_already_purchase_count;
      AppCompatTextView goodsAlreadyPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAlreadyPurchaseCount == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_estimated_price;
      AppCompatTextView tvGoodsEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_estimated_price_explain;
      AppCompatTextView tvGoodsEstimatedPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEstimatedPriceExplain == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The cast throws
      // ClassCastException if rootView is not a LinearLayoutCompat.
      return new RestaurantGoodsListItemPurchasedItemLayoutEnBinding((LinearLayoutCompat) rootView,
          addCartViewEn, goodsAlreadyPurchaseCount, goodsDashPrice, goodsName, goodsPrice,
          tvGoodsEstimatedPrice, tvGoodsEstimatedPriceExplain);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the exception
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
