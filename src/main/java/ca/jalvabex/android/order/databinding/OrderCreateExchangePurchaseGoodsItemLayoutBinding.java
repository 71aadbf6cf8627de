/*
 * Binds nine child views of a layout whose root is a ConstraintLayout. Both inflate overloads
 * inflate the layout without attaching it, add the root to the parent when asked, and pass that
 * root to bind. bind looks each view up by id in a fixed order and builds the binding only if all
 * nine are found; the first one missing ends the search with an exception naming its resource.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ca.jalvabex.android.order.R;

/**
 * View binding of order_create_exchange_purchase_goods_item_layout.xml.
 */
public final class OrderCreateExchangePurchaseGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddGoods;

  @NonNull
  public final GlideImageViewCompat ivGoodsImage;

  @NonNull
  public final ImageView ivReduceGoods;

  @NonNull
  public final TextView tvGoodsCorner;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsDashPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceUnit;

  private OrderCreateExchangePurchaseGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddGoods, @NonNull GlideImageViewCompat ivGoodsImage, @NonNull ImageView ivReduceGoods, @NonNull TextView tvGoodsCorner, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsDashPrice, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPriceUnit) {
    this.rootView = rootView;
    this.ivAddGoods = ivAddGoods;
    this.ivGoodsImage = ivGoodsImage;
    this.ivReduceGoods = ivReduceGoods;
    this.tvGoodsCorner = tvGoodsCorner;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceUnit = tvGoodsPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateExchangePurchaseGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not turned into layout params, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateExchangePurchaseGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs; a non-null parent still shapes the root's layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.order_create_exchange_purchase_goods_item_layout, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateExchangePurchaseGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view being sought, so a break leaves id naming exactly
    // the missing view. The lookups run in the order below: if iv_goods_image and tv_goods_name
    // were both absent, the message would name iv_goods_image, the earlier one.
    missingId: {
      id = R.id.iv_add_goods;
      ImageView ivAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_image;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException instead of counting as
      // missing.
      GlideImageViewCompat ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_reduce_goods;
      ImageView ivReduceGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_corner;
      TextView tvGoodsCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCorner == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      TextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_unit;
      TextView tvGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here, after every child was found.
      return new OrderCreateExchangePurchaseGoodsItemLayoutBinding((ConstraintLayout) rootView, ivAddGoods, ivGoodsImage, ivReduceGoods, tvGoodsCorner, tvGoodsCount, tvGoodsDashPrice, tvGoodsName, tvGoodsPrice, tvGoodsPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
