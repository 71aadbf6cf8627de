/*
 * Binds the two price text views of the estimated price layout, which is inflated directly into a
 * container the caller passes in. inflate adds the views to that parent and binds against the
 * parent, so getRoot returns the caller's container and not a view created here. bind looks up
 * tvGoodsEstimatedAfterDeals before tvGoodsRealPrice, and fails on the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsDetailEstimatedPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodsEstimatedAfterDeals;

  @NonNull
  public final AppCompatTextView tvGoodsRealPrice;

  private FanDealsGoodsDetailEstimatedPriceLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodsEstimatedAfterDeals,
      @NonNull AppCompatTextView tvGoodsRealPrice) {
    this.rootView = rootView;
    this.tvGoodsEstimatedAfterDeals = tvGoodsEstimatedAfterDeals;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null, because it receives the inflated views and becomes the binding's root.
   * The check turns a null into NullPointerException("parent") before inflation begins.
   */
  @NonNull
  public static FanDealsGoodsDetailEstimatedPriceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate call attach the new views, so bind can find them as
    // children of parent.
    inflater.inflate(R.layout.fan_deals_goods_detail_estimated_price_layout, parent);
    return bind(parent);
  }

  /**
   * rootView is stored unchanged as the root. When called from inflate it is the caller's
   * container, so getRoot hands that container back.
   */
  @NonNull
  public static FanDealsGoodsDetailEstimatedPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_goods_estimated_after_deals;
      AppCompatTextView tvGoodsEstimatedAfterDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEstimatedAfterDeals == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price;
      AppCompatTextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailEstimatedPriceLayoutBinding(rootView,
          tvGoodsEstimatedAfterDeals, tvGoodsRealPrice);
    }
    // The message uses the resource name of the id whose lookup failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
