/*
 * Binds the goods item layout's image view and four text views to typed fields. inflate places the
 * layout's content into a caller-supplied parent and then binds against that parent, so the parent
 * becomes the root. bind can also be called on an existing view that already holds these children.
 * It fails with a NullPointerException naming the first missing id.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeFanDealsSimplifyGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivGoods;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsTag;

  private HomeFanDealsSimplifyGoodsItemLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivGoods, @NonNull AppCompatTextView tvDashPrice,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsTag) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvDashPrice = tvDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTag = tvGoodsTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFanDealsSimplifyGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check stops a null parent before it reaches the inflater, even though the
    // parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attached inflation puts the children inside parent, which is why the following bind searches
    // parent for them.
    inflater.inflate(R.layout.home_fan_deals_simplify_goods_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFanDealsSimplifyGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported; if both iv_goods and tv_goods_tag are
      // missing, the message names iv_goods. Each result is assigned to a typed local, so a view
      // of another class carrying a matching id throws ClassCastException.
      id = R.id.iv_goods;
      GlideImageViewCompat ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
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

      id = R.id.tv_goods_tag;
      AppCompatTextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any View type can serve as the root here.
      return new HomeFanDealsSimplifyGoodsItemLayoutBinding(rootView, ivGoods, tvDashPrice,
          tvGoodsName, tvGoodsPrice, tvGoodsTag);
    }
    // Reached only by a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
