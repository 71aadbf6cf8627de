/*
 * Holds typed references to the eight child views of the goods price card layout: the card
 * container, an explanation icon and six text views for prices, the estimated title, monthly sales
 * and the remaining number. inflate attaches the layout's views directly to the given parent and
 * binds against that parent, so no separate root view is created. bind resolves each view by id in
 * field order and builds the holder only if all eight exist. If any lookup comes back null, bind
 * stops at once and throws, naming that view's resource id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 商品页面展示商品价格的card view
 */
public final class FanDealsGoodsDetailPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Required like every other field here; the card container must exist under the root, or bind
   * fails before it checks the icon and the text views.
   */
  @NonNull
  public final ConstraintLayout clGoodPriceCard;

  /**
   * The androidx AppCompatImageView; the element with iv_explain_icon must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivExplainIcon;

  /**
   * The six text fields use the common widgets AppCompatTextView rather than the androidx one, so
   * each matching layout element must be declared as that class.
   */
  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvEstimatedPrice;

  @NonNull
  public final AppCompatTextView tvEstimatedTitle;

  @NonNull
  public final AppCompatTextView tvMonthSales;

  @NonNull
  public final AppCompatTextView tvRemainNumber;

  @NonNull
  public final AppCompatTextView tvVipPrice;

  /**
   * Private, so instances come only from bind. Six parameters share the AppCompatTextView type, so
   * their order must match the call in bind; a mismatch would compile and silently swap views.
   */
  private FanDealsGoodsDetailPriceViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGoodPriceCard, @NonNull AppCompatImageView ivExplainIcon,
      @NonNull AppCompatTextView tvDashPrice, @NonNull AppCompatTextView tvEstimatedPrice,
      @NonNull AppCompatTextView tvEstimatedTitle, @NonNull AppCompatTextView tvMonthSales,
      @NonNull AppCompatTextView tvRemainNumber, @NonNull AppCompatTextView tvVipPrice) {
    this.rootView = rootView;
    this.clGoodPriceCard = clGoodPriceCard;
    this.ivExplainIcon = ivExplainIcon;
    this.tvDashPrice = tvDashPrice;
    this.tvEstimatedPrice = tvEstimatedPrice;
    this.tvEstimatedTitle = tvEstimatedTitle;
    this.tvMonthSales = tvMonthSales;
    this.tvRemainNumber = tvRemainNumber;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsDetailPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @NonNull ViewGroup parent) {
    // Checked before inflating because parent is also the binding root; without it there is
    // nothing to attach the views to or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to the two-argument inflate attaches the inflated views to it and
    // returns the parent, so the result is dropped and parent is bound.
    inflater.inflate(R.layout.fan_deals_goods_detail_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FanDealsGoodsDetailPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing for null, so a break leaves id at the first missing
    // view. For example, if tv_month_sales is absent but the five views before it exist, the
    // lookups stop there and the later two are never searched.
    missingId: {
      id = R.id.cl_good_price_card;
      ConstraintLayout clGoodPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (clGoodPriceCard == null) {
        break missingId;
      }

      id = R.id.iv_explain_icon;
      AppCompatImageView ivExplainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainIcon == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_estimated_price;
      AppCompatTextView tvEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tv_estimated_title;
      AppCompatTextView tvEstimatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_sales;
      AppCompatTextView tvMonthSales = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSales == null) {
        break missingId;
      }

      id = R.id.tv_remain_number;
      AppCompatTextView tvRemainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      AppCompatTextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; arguments follow the constructor's parameter
      // order.
      return new FanDealsGoodsDetailPriceViewBinding(rootView, clGoodPriceCard, ivExplainIcon,
          tvDashPrice, tvEstimatedPrice, tvEstimatedTitle, tvMonthSales, tvRemainNumber,
          tvVipPrice);
    }
    // Runs only on failure; getResourceName converts the numeric id into its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
