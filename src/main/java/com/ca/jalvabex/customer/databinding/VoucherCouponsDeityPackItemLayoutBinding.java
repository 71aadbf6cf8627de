/*
 * Holds typed references to the five child views of
 * R.layout.voucher_coupons_deity_pack_item_layout, so callers can reach them without repeated
 * lookups. Either inflate method creates the layout and passes its root to bind. bind looks up
 * each required child by ID in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first ID that was not found. All fields are final, so a binding
 * always points at the views it was built with.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.deitypack.widgets.DeityPackCouponCardView;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherCouponsDeityPackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StrickTextView tvDeityPackDashPrice;

  @NonNull
  public final AppCompatTextView tvDeityPackDiscount;

  @NonNull
  public final AppCompatTextView tvDeityPackPay;

  @NonNull
  public final AppCompatTextView tvDeityPackPrice;

  @NonNull
  public final DeityPackCouponCardView vDeityPackCouponCard;

  private VoucherCouponsDeityPackItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StrickTextView tvDeityPackDashPrice, @NonNull AppCompatTextView tvDeityPackDiscount,
      @NonNull AppCompatTextView tvDeityPackPay, @NonNull AppCompatTextView tvDeityPackPrice,
      @NonNull DeityPackCouponCardView vDeityPackCouponCard) {
    this.rootView = rootView;
    this.tvDeityPackDashPrice = tvDeityPackDashPrice;
    this.tvDeityPackDiscount = tvDeityPackDiscount;
    this.tvDeityPackPay = tvDeityPackPay;
    this.tvDeityPackPrice = tvDeityPackPrice;
    this.vDeityPackCouponCard = vDeityPackCouponCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCouponsDeityPackItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCouponsDeityPackItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.voucher_coupons_deity_pack_item_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCouponsDeityPackItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block while id still holds the ID just looked
    // up, so the exception names exactly that view. For example, if the first four views are found
    // but the coupon card is not, id is R.id.v_deity_pack_coupon_card.
    missingId: {
      id = R.id.tv_deity_pack_dash_price;
      StrickTextView tvDeityPackDashPrice = (StrickTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_discount;
      AppCompatTextView tvDeityPackDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDiscount == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_pay;
      AppCompatTextView tvDeityPackPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackPay == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_price;
      AppCompatTextView tvDeityPackPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackPrice == null) {
        break missingId;
      }

      id = R.id.v_deity_pack_coupon_card;
      DeityPackCouponCardView vDeityPackCouponCard = (DeityPackCouponCardView) ViewBindings.findChildViewById(rootView, id);
      if (vDeityPackCouponCard == null) {
        break missingId;
      }

      // Casting rootView to LinearLayoutCompat throws ClassCastException if bind is given a root
      // of another type.
      return new VoucherCouponsDeityPackItemLayoutBinding((LinearLayoutCompat) rootView,
          tvDeityPackDashPrice, tvDeityPackDiscount, tvDeityPackPay, tvDeityPackPrice,
          vDeityPackCouponCard);
    }
    // Reached only through break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
