/*
 * Binds one inflated cart entry, whose LinearLayoutCompat root holds sixteen named views including
 * a MaxShoppingCartGoodsListView and a MaxShoppingCartPromotionInfoView, to typed references.
 * inflate loads the layout and passes its root to bind. bind looks up fifteen children by id,
 * takes the root itself as layoutMaxCartItem, and hands all of them to the private constructor. As
 * a result, rootView and layoutMaxCartItem refer to the same object. Any missing child ends
 * binding with an exception naming its id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.maxshoppingcart.widgets.MaxShoppingCartGoodsListView;
import com.ca.jalvabex.android.restaurant.maxshoppingcart.widgets.MaxShoppingCartPromotionInfoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MaxShoppingCartItemLayoutBinding implements ViewBinding {
  /**
   * Same object as layoutMaxCartItem; kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final GlideImageViewCompat ivRestaurantPic;

  @NonNull
  public final MaxShoppingCartGoodsListView layoutGoodsList;

  /**
   * Not a child lookup: bind fills this with the cast root, so changes made through it act on the
   * whole entry.
   */
  @NonNull
  public final LinearLayoutCompat layoutMaxCartItem;

  @NonNull
  public final RelativeLayout layoutRestaurant;

  @NonNull
  public final LinearLayoutCompat llFinalPriceView;

  @NonNull
  public final LinearLayoutCompat llPriceView;

  /**
   * Typed as a plain View, so bind accepts any view class at this id; the same holds for
   * viewGoodsListLine.
   */
  @NonNull
  public final View restaurantBottomLine;

  @NonNull
  public final AppCompatTextView tvCheckout;

  @NonNull
  public final AppCompatTextView tvDelivery;

  @NonNull
  public final AppCompatTextView tvFinalPrice;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPreferentialAmount;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final MaxShoppingCartPromotionInfoView vPromotionInfo;

  @NonNull
  public final View viewGoodsListLine;

  /**
   * Called only from bind, once every lookup has produced a view.
   */
  private MaxShoppingCartItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull GlideImageViewCompat ivRestaurantPic,
      @NonNull MaxShoppingCartGoodsListView layoutGoodsList,
      @NonNull LinearLayoutCompat layoutMaxCartItem, @NonNull RelativeLayout layoutRestaurant,
      @NonNull LinearLayoutCompat llFinalPriceView, @NonNull LinearLayoutCompat llPriceView,
      @NonNull View restaurantBottomLine, @NonNull AppCompatTextView tvCheckout,
      @NonNull AppCompatTextView tvDelivery, @NonNull AppCompatTextView tvFinalPrice,
      @NonNull AppCompatTextView tvOriginPrice, @NonNull AppCompatTextView tvPreferentialAmount,
      @NonNull AppCompatTextView tvRestaurantName,
      @NonNull MaxShoppingCartPromotionInfoView vPromotionInfo, @NonNull View viewGoodsListLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivRestaurantPic = ivRestaurantPic;
    this.layoutGoodsList = layoutGoodsList;
    this.layoutMaxCartItem = layoutMaxCartItem;
    this.layoutRestaurant = layoutRestaurant;
    this.llFinalPriceView = llFinalPriceView;
    this.llPriceView = llPriceView;
    this.restaurantBottomLine = restaurantBottomLine;
    this.tvCheckout = tvCheckout;
    this.tvDelivery = tvDelivery;
    this.tvFinalPrice = tvFinalPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPreferentialAmount = tvPreferentialAmount;
    this.tvRestaurantName = tvRestaurantName;
    this.vPromotionInfo = vPromotionInfo;
    this.viewGoodsListLine = viewGoodsListLine;
  }

  /**
   * Returns the root that bind received, which is also layoutMaxCartItem.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters are not generated for any
   * container.
   */
  @NonNull
  public static MaxShoppingCartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the returned view is the entry root rather than the
   * parent, then attaches afterwards if asked. parent must then be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static MaxShoppingCartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_shopping_cart_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children in a fixed order and leaves at the first missing one, so id identifies
   * it. For instance, with iv_delete and iv_restaurant_pic present but layout_goods_list absent,
   * the exception names layout_goods_list and no later id is searched.
   */
  @NonNull
  public static MaxShoppingCartItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_pic;
      GlideImageViewCompat ivRestaurantPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantPic == null) {
        break missingId;
      }

      id = R.id.layout_goods_list;
      MaxShoppingCartGoodsListView layoutGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsList == null) {
        break missingId;
      }

      // The root fills this role itself; ViewBindings.findChildViewById searches only below
      // rootView, so the root is cast instead of looked up. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException, before the remaining lookups run.
      LinearLayoutCompat layoutMaxCartItem = (LinearLayoutCompat) rootView;

      id = R.id.layout_restaurant;
      RelativeLayout layoutRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.ll_final_price_view;
      LinearLayoutCompat llFinalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (llFinalPriceView == null) {
        break missingId;
      }

      id = R.id.ll_price_view;
      LinearLayoutCompat llPriceView = ViewBindings.findChildViewById(rootView, id);
      if (llPriceView == null) {
        break missingId;
      }

      id = R.id.restaurant_bottom_line;
      View restaurantBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_checkout;
      AppCompatTextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      AppCompatTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      AppCompatTextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      AppCompatTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_preferential_amount;
      AppCompatTextView tvPreferentialAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialAmount == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.v_promotion_info;
      MaxShoppingCartPromotionInfoView vPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPromotionInfo == null) {
        break missingId;
      }

      id = R.id.view_goods_list_line;
      View viewGoodsListLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsListLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is passed twice, once as rootView
      // and once as layoutMaxCartItem.
      return new MaxShoppingCartItemLayoutBinding((LinearLayoutCompat) rootView, ivDelete,
          ivRestaurantPic, layoutGoodsList, layoutMaxCartItem, layoutRestaurant, llFinalPriceView,
          llPriceView, restaurantBottomLine, tvCheckout, tvDelivery, tvFinalPrice, tvOriginPrice,
          tvPreferentialAmount, tvRestaurantName, vPromotionInfo, viewGoodsListLine);
    }
    // Resolves the id left by the break into its resource name for the message; the exception is
    // thrown rather than a value returned, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
