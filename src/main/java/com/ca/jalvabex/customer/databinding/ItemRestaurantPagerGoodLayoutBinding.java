/*
 * Holds typed references to the views of the item_restaurant_pager_good_layout layout: a
 * LinearLayout root with a goods image, a name, a price and a StrickTextView price. Both inflate
 * overloads end in bind. bind finds the four children by ID and throws on the first one that is
 * missing. Its IDs and field types are the same as those of the landing goods binding; only the
 * inflated layout differs.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ItemRestaurantPagerGoodLayoutBinding implements ViewBinding {
  /**
   * Private; exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as GlideImageView, so the view with the iv_goods ID must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final GlideImageView ivGoods;

  @NonNull
  public final StrickTextView tvGoodsDashPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private ItemRestaurantPagerGoodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivGoods, @NonNull StrickTextView tvGoodsDashPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantPagerGoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantPagerGoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build LayoutParams but is not attached to here; attachToParent true needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_restaurant_pager_good_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantPagerGoodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found,
    // checked in image, dash price, name, price order.
    missingId: {
      id = R.id.iv_goods;
      GlideImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      StrickTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRestaurantPagerGoodLayoutBinding((LinearLayout) rootView, ivGoods,
          tvGoodsDashPrice, tvGoodsName, tvGoodsPrice);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
