/*
 * Holds typed references to the views of a voucher detail screen whose root is a
 * LinearLayoutCompat. inflate creates the layout detached, optionally adds it to a parent, and
 * passes the new root to bind. bind looks up eleven required child views in a fixed order and
 * throws a NullPointerException naming the first missing id. The one-argument inflate is the
 * detached case with no parent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailCouponsCardView;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailExplainCardView;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailPriceCardView;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailRestaurantCardView;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherActivityDetailLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so getRoot returns it without a further cast.
   */
  private final LinearLayoutCompat rootView;

  public final CusToolBar cbVoucherTitle;

  public final ConstraintLayout clVoucherDetailPrice;

  public final LinearLayoutCompat llVoucherDetailCard;

  public final StrickTextView tvVoucherDetailDashPrice;

  public final AppCompatTextView tvVoucherDetailOneReturn;

  public final AppCompatTextView tvVoucherDetailPay;

  public final AppCompatTextView tvVoucherDetailPrice;

  public final VoucherDetailCouponsCardView vVoucherDetailCouponsCard;

  public final VoucherDetailExplainCardView vVoucherDetailExplainCard;

  public final VoucherDetailPriceCardView vVoucherDetailPriceCard;

  public final VoucherDetailRestaurantCardView vVoucherDetailRestaurantCard;

  private VoucherActivityDetailLayoutBinding(LinearLayoutCompat rootView, CusToolBar cbVoucherTitle,
      ConstraintLayout clVoucherDetailPrice, LinearLayoutCompat llVoucherDetailCard,
      StrickTextView tvVoucherDetailDashPrice, AppCompatTextView tvVoucherDetailOneReturn,
      AppCompatTextView tvVoucherDetailPay, AppCompatTextView tvVoucherDetailPrice,
      VoucherDetailCouponsCardView vVoucherDetailCouponsCard,
      VoucherDetailExplainCardView vVoucherDetailExplainCard,
      VoucherDetailPriceCardView vVoucherDetailPriceCard,
      VoucherDetailRestaurantCardView vVoucherDetailRestaurantCard) {
    this.rootView = rootView;
    this.cbVoucherTitle = cbVoucherTitle;
    this.clVoucherDetailPrice = clVoucherDetailPrice;
    this.llVoucherDetailCard = llVoucherDetailCard;
    this.tvVoucherDetailDashPrice = tvVoucherDetailDashPrice;
    this.tvVoucherDetailOneReturn = tvVoucherDetailOneReturn;
    this.tvVoucherDetailPay = tvVoucherDetailPay;
    this.tvVoucherDetailPrice = tvVoucherDetailPrice;
    this.vVoucherDetailCouponsCard = vVoucherDetailCouponsCard;
    this.vVoucherDetailExplainCard = vVoucherDetailExplainCard;
    this.vVoucherDetailPriceCard = vVoucherDetailPriceCard;
    this.vVoucherDetailRestaurantCard = vVoucherDetailRestaurantCard;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the returned root has no parent and no layout params generated
   * from one; the caller has to add getRoot() to a container itself.
   */
  public static VoucherActivityDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, addView is called on parent.
   */
  public static VoucherActivityDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to build the root's layout params. The call
    // returns the layout's own top view rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.voucher_activity_detail_layout, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, rather than passing true above, keeps root as the view
      // handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id in the order below and wraps rootView only when
   * all eleven are present. Example: if only v_voucher_detail_price_card is missing, nine lookups
   * succeed, the tenth breaks out, and the restaurant card is never searched.
   */
  public static VoucherActivityDetailLayoutBinding bind(View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Falling out of this block happens only through a break, so the lines after it run only for a
    // missing view.
    missingId: {
      id = R.id.cb_voucher_title;
      CusToolBar cbVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVoucherTitle == null) {
        break missingId;
      }

      id = R.id.cl_voucher_detail_price;
      ConstraintLayout clVoucherDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherDetailPrice == null) {
        break missingId;
      }

      id = R.id.ll_voucher_detail_card;
      LinearLayoutCompat llVoucherDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherDetailCard == null) {
        break missingId;
      }

      id = R.id.tv_voucher_detail_dash_price;
      StrickTextView tvVoucherDetailDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDetailDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_detail_one_return;
      AppCompatTextView tvVoucherDetailOneReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDetailOneReturn == null) {
        break missingId;
      }

      id = R.id.tv_voucher_detail_pay;
      AppCompatTextView tvVoucherDetailPay = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDetailPay == null) {
        break missingId;
      }

      id = R.id.tv_voucher_detail_price;
      AppCompatTextView tvVoucherDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDetailPrice == null) {
        break missingId;
      }

      id = R.id.v_voucher_detail_coupons_card;
      VoucherDetailCouponsCardView vVoucherDetailCouponsCard = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherDetailCouponsCard == null) {
        break missingId;
      }

      id = R.id.v_voucher_detail_explain_card;
      VoucherDetailExplainCardView vVoucherDetailExplainCard = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherDetailExplainCard == null) {
        break missingId;
      }

      id = R.id.v_voucher_detail_price_card;
      VoucherDetailPriceCardView vVoucherDetailPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherDetailPriceCard == null) {
        break missingId;
      }

      id = R.id.v_voucher_detail_restaurant_card;
      VoucherDetailRestaurantCardView vVoucherDetailRestaurantCard = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherDetailRestaurantCard == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException, and that check comes
      // only after every lookup has succeeded.
      return new VoucherActivityDetailLayoutBinding((LinearLayoutCompat) rootView, cbVoucherTitle,
          clVoucherDetailPrice, llVoucherDetailCard, tvVoucherDetailDashPrice,
          tvVoucherDetailOneReturn, tvVoucherDetailPay, tvVoucherDetailPrice,
          vVoucherDetailCouponsCard, vVoucherDetailExplainCard, vVoucherDetailPriceCard,
          vVoucherDetailRestaurantCard);
    }
    // Turns the first absent view's id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
