/*
 * Holds typed references to the views of the item_restaurant_landing_good_layout layout: a
 * LinearLayout root with a goods image, a name, a price and a StrickTextView price. Both inflate
 * overloads end in bind. bind finds the four children by ID and stops at the first one that is
 * missing. Its IDs and field types are the same as those of the pager goods binding; only the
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

public final class ItemRestaurantLandingGoodLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivGoods;

  /**
   * Declared as the app's StrickTextView, so the view with this ID in the layout must be of that
   * class or bind fails on the cast.
   */
  @NonNull
  public final StrickTextView tvGoodsDashPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private ItemRestaurantLandingGoodLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemRestaurantLandingGoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantLandingGoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds LayoutParams without attaching; the attach step below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant_landing_good_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantLandingGoodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so a break leaves the first missing ID: image, dash price,
    // name, then price.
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

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRestaurantLandingGoodLayoutBinding((LinearLayout) rootView, ivGoods,
          tvGoodsDashPrice, tvGoodsName, tvGoodsPrice);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
