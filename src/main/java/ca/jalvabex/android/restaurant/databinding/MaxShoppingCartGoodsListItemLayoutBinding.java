/*
 * Binds one inflated goods list row to typed references for its RelativeLayout root and fourteen
 * child views. Either inflate path loads the row layout and hands the result to bind, which looks
 * each child up by id and, once all are found, passes them to the private constructor, so
 * instances come only from bind. The fields are final and set at construction, so a binding stays
 * tied to the one view tree it was made from. A missing child ends binding with an exception
 * naming that id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MaxShoppingCartGoodsListItemLayoutBinding implements ViewBinding {
  /**
   * Root of the row as inflated; kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once bind returns, because bind builds no binding while any
   * of them is absent.
   */
  @NonNull
  public final GlideImageViewCompat goodsSpecialIcon;

  @NonNull
  public final GlideImageViewCompat ivGoods;

  @NonNull
  public final GlideImageViewCompat ivGoodsTag;

  @NonNull
  public final AppCompatImageView ivRightMaxCart;

  @NonNull
  public final FrameLayout layoutGoodsPic;

  @NonNull
  public final LinearLayoutCompat llGoodsCount;

  @NonNull
  public final ConstraintLayout llGoodsInfo;

  @NonNull
  public final AppCompatTextView tvAppointTimeTag;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvGoodsFinalPrice;

  @NonNull
  public final AppCompatTextView tvGoodsIntegral;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsOriginPrice;

  @NonNull
  public final AppCompatTextView tvGoodsTag;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the arguments is null
   * here.
   */
  private MaxShoppingCartGoodsListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageViewCompat goodsSpecialIcon, @NonNull GlideImageViewCompat ivGoods,
      @NonNull GlideImageViewCompat ivGoodsTag, @NonNull AppCompatImageView ivRightMaxCart,
      @NonNull FrameLayout layoutGoodsPic, @NonNull LinearLayoutCompat llGoodsCount,
      @NonNull ConstraintLayout llGoodsInfo, @NonNull AppCompatTextView tvAppointTimeTag,
      @NonNull AppCompatTextView tvGoodsCount, @NonNull AppCompatTextView tvGoodsFinalPrice,
      @NonNull AppCompatTextView tvGoodsIntegral, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsOriginPrice, @NonNull AppCompatTextView tvGoodsTag) {
    this.rootView = rootView;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.ivGoods = ivGoods;
    this.ivGoodsTag = ivGoodsTag;
    this.ivRightMaxCart = ivRightMaxCart;
    this.layoutGoodsPic = layoutGoodsPic;
    this.llGoodsCount = llGoodsCount;
    this.llGoodsInfo = llGoodsInfo;
    this.tvAppointTimeTag = tvAppointTimeTag;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsFinalPrice = tvGoodsFinalPrice;
    this.tvGoodsIntegral = tvGoodsIntegral;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOriginPrice = tvGoodsOriginPrice;
    this.tvGoodsTag = tvGoodsTag;
  }

  /**
   * Returns the same RelativeLayout that bind received, not the parent given to inflate, even when
   * the row was attached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout parameters of the row's root element are not
   * generated for any container.
   */
  @NonNull
  public static MaxShoppingCartGoodsListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that inflater.inflate returns the row itself rather than
   * the parent, then attaches by hand; this keeps bind working on the row root. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static MaxShoppingCartGoodsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_shopping_cart_goods_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order and stops at the first missing one, so later ids are
   * never searched. For example, if goods_special_icon is found but iv_goods is not, id still
   * holds R.id.iv_goods when the block is left, and the message names that view. The root must be
   * a RelativeLayout, or the cast below throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static MaxShoppingCartGoodsListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goods_special_icon;
      GlideImageViewCompat goodsSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      GlideImageViewCompat ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      GlideImageViewCompat ivGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_right_max_cart;
      AppCompatImageView ivRightMaxCart = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMaxCart == null) {
        break missingId;
      }

      id = R.id.layout_goods_pic;
      FrameLayout layoutGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_goods_count;
      LinearLayoutCompat llGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCount == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      ConstraintLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_tag;
      AppCompatTextView tvAppointTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      AppCompatTextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_final_price;
      AppCompatTextView tvGoodsFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral;
      AppCompatTextView tvGoodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegral == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_origin_price;
      AppCompatTextView tvGoodsOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      AppCompatTextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast gives the root the type that
      // getRoot promises.
      return new MaxShoppingCartGoodsListItemLayoutBinding((RelativeLayout) rootView,
          goodsSpecialIcon, ivGoods, ivGoodsTag, ivRightMaxCart, layoutGoodsPic, llGoodsCount,
          llGoodsInfo, tvAppointTimeTag, tvGoodsCount, tvGoodsFinalPrice, tvGoodsIntegral,
          tvGoodsName, tvGoodsOriginPrice, tvGoodsTag);
    }
    // Turns the numeric id into its resource name so the error says which view the layout lacks;
    // throwing here means the NonNull result is never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
