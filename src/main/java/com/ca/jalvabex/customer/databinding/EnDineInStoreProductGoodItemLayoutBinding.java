/*
 * Holds the image, name, price and dash price views of one goods item in
 * R.layout.en_dine_in_store_product_good_item_layout, rooted at a ConstraintLayout. The inflate
 * overloads create the tree and pass its root to bind. bind looks up the four ids in a fixed order
 * and builds the binding only when all are found; otherwise it throws with the first missing id's
 * resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnDineInStoreProductGoodItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivGoods is the first lookup in bind, so a layout missing it fails before the three text views
   * are checked.
   */
  @NonNull
  public final GlideImageViewCompat ivGoods;

  @NonNull
  public final AppCompatTextView tvGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  private EnDineInStoreProductGoodItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoods, @NonNull AppCompatTextView tvGoodsDashPrice,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached item: with no parent there are no layout params from a container and
   * no attachment.
   */
  @NonNull
  public static EnDineInStoreProductGoodItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnDineInStoreProductGoodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from it while still
    // returning the layout root, which bind needs. Inflating with attach set would return the
    // parent instead.
    View root = inflater.inflate(R.layout.en_dine_in_store_product_good_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnDineInStoreProductGoodItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break targets this label, and on exit id names the failed lookup. For example, if
    // tv_goods_name is absent, iv_goods and tv_goods_dash_price pass and the message names
    // tv_goods_name.
    missingId: {
      id = R.id.iv_goods;
      GlideImageViewCompat ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      AppCompatTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      return new EnDineInStoreProductGoodItemLayoutBinding((ConstraintLayout) rootView, ivGoods,
          tvGoodsDashPrice, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
