/*
 * Binds a layout rooted at a LinearLayoutCompat that holds a StrickTextView, three
 * AppCompatTextView price and pay texts and a DeityPackCouponCardView, and exposes each as a final
 * field. Both inflate methods end in bind, and callers that already hold an inflated view can call
 * bind directly. bind looks up the five children by id in a fixed order and throws on the first
 * one absent. As a result, a binding object exists only when all five views were found.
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

public final class SuperCouponDeityPackItemLayoutBinding implements ViewBinding {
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

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private SuperCouponDeityPackItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static SuperCouponDeityPackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponDeityPackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false, so the inflater can build the root's
    // layout params from it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.super_coupon_deity_pack_item_layout, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponDeityPackItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_deity_pack_dash_price;
      StrickTextView tvDeityPackDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_discount;
      AppCompatTextView tvDeityPackDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDiscount == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_pay;
      AppCompatTextView tvDeityPackPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackPay == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_price;
      AppCompatTextView tvDeityPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackPrice == null) {
        break missingId;
      }

      id = R.id.v_deity_pack_coupon_card;
      DeityPackCouponCardView vDeityPackCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (vDeityPackCouponCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. It runs only after all five
      // lookups succeed, so a wrong root type fails here with ClassCastException.
      return new SuperCouponDeityPackItemLayoutBinding((LinearLayoutCompat) rootView,
          tvDeityPackDashPrice, tvDeityPackDiscount, tvDeityPackPay, tvDeityPackPrice,
          vDeityPackCouponCard);
    }
    // Reached only through a break, with id holding the first id not found. For example, a missing
    // discount text leaves id as R.id.tv_deity_pack_discount, and the last three lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
