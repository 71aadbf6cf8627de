/*
 * Gives typed access to seven child views of deity_pack_coupon_card_layout: a constraint
 * container, an image view and five text views. inflate adds the layout's views to a required
 * parent and binds against that parent, which then serves as the root. bind checks the seven IDs
 * in field order and either returns a binding with every field set or throws naming the first ID
 * not found.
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

public final class DeityPackCouponCardLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind. After inflate this is the caller's parent, so getRoot does not
   * return a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCouponCardPriceAndNumber;

  @NonNull
  public final AppCompatImageView ivCouponMultiplyBy;

  @NonNull
  public final AppCompatTextView tvCouponCardType;

  @NonNull
  public final AppCompatTextView tvCouponExplain;

  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  /**
   * Only bind calls this, and only once all seven lookups have returned views.
   */
  private DeityPackCouponCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCouponCardPriceAndNumber,
      @NonNull AppCompatImageView ivCouponMultiplyBy, @NonNull AppCompatTextView tvCouponCardType,
      @NonNull AppCompatTextView tvCouponExplain, @NonNull AppCompatTextView tvCouponNumber,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponRule) {
    this.rootView = rootView;
    this.clCouponCardPriceAndNumber = clCouponCardPriceAndNumber;
    this.ivCouponMultiplyBy = ivCouponMultiplyBy;
    this.tvCouponCardType = tvCouponCardType;
    this.tvCouponExplain = tvCouponExplain;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeityPackCouponCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the argument name instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, and the parent rather than the inflater's
    // return value is passed on to bind.
    inflater.inflate(R.layout.deity_pack_coupon_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DeityPackCouponCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The block is left either by returning a binding or by a break. After a break, id holds the
    // ID of the lookup that just returned null.
    missingId: {
      id = R.id.cl_coupon_card_price_and_number;
      ConstraintLayout clCouponCardPriceAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCardPriceAndNumber == null) {
        break missingId;
      }

      id = R.id.iv_coupon_multiply_by;
      AppCompatImageView ivCouponMultiplyBy = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponMultiplyBy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_card_type;
      AppCompatTextView tvCouponCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCardType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_explain;
      AppCompatTextView tvCouponExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExplain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      AppCompatTextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      return new DeityPackCouponCardLayoutBinding(rootView, clCouponCardPriceAndNumber,
          ivCouponMultiplyBy, tvCouponCardType, tvCouponExplain, tvCouponNumber, tvCouponPrice,
          tvCouponRule);
    }
    // For example, if tv_coupon_price is absent, the five lookups before it succeed, the break
    // leaves id at tv_coupon_price, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
