/*
 * Gives typed access to the eight child views of the mini_shop_card_price_view_layout layout.
 * inflate() places the layout's views inside a caller-supplied parent and passes that parent to
 * bind(), so the parent becomes the root. bind() finds each view by id in a fixed order and
 * returns a binding only when all eight exist; otherwise it throws with the first missing id's
 * resource name. The fields are final and set once by the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MiniShopCardPriceViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCouponAppliedLayout;

  @NonNull
  public final StrickTextView couponAppliedDashPrice;

  @NonNull
  public final StrickTextView dashPriceTv;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final AppCompatTextView tvCouponAppliedPrice;

  @NonNull
  public final AppCompatTextView tvCouponAppliedPriceDesc;

  @NonNull
  public final AppCompatTextView tvCouponAppliedPriceDiscount;

  private MiniShopCardPriceViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCouponAppliedLayout,
      @NonNull StrickTextView couponAppliedDashPrice, @NonNull StrickTextView dashPriceTv,
      @NonNull LinearLayout llPrice, @NonNull TextView priceTv,
      @NonNull AppCompatTextView tvCouponAppliedPrice,
      @NonNull AppCompatTextView tvCouponAppliedPriceDesc,
      @NonNull AppCompatTextView tvCouponAppliedPriceDiscount) {
    this.rootView = rootView;
    this.clCouponAppliedLayout = clCouponAppliedLayout;
    this.couponAppliedDashPrice = couponAppliedDashPrice;
    this.dashPriceTv = dashPriceTv;
    this.llPrice = llPrice;
    this.priceTv = priceTv;
    this.tvCouponAppliedPrice = tvCouponAppliedPrice;
    this.tvCouponAppliedPriceDesc = tvCouponAppliedPriceDesc;
    this.tvCouponAppliedPriceDiscount = tvCouponAppliedPriceDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopCardPriceViewLayoutBinding inflate(LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, hence this explicit check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the returned view is parent itself, which is what
    // bind() receives.
    inflater.inflate(R.layout.mini_shop_card_price_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopCardPriceViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves id set to the view that was not found and falls through to the throw; a
    // block that completes has already returned.
    missingId: {
      id = R.id.cl_coupon_applied_layout;
      ConstraintLayout clCouponAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCouponAppliedLayout == null) {
        break missingId;
      }

      id = R.id.coupon_applied_dash_price;
      // findChildViewById is generic and its result is cast to StrickTextView on assignment, so a
      // view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      StrickTextView couponAppliedDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedDashPrice == null) {
        break missingId;
      }

      id = R.id.dash_price_tv;
      StrickTextView dashPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceTv == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.price_tv;
      // Declared as the framework TextView, so any TextView subclass carrying price_tv is
      // accepted.
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_coupon_applied_price;
      AppCompatTextView tvCouponAppliedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAppliedPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_applied_price_desc;
      AppCompatTextView tvCouponAppliedPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAppliedPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_applied_price_discount;
      AppCompatTextView tvCouponAppliedPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAppliedPriceDiscount == null) {
        break missingId;
      }

      return new MiniShopCardPriceViewLayoutBinding(rootView, clCouponAppliedLayout,
          couponAppliedDashPrice, dashPriceTv, llPrice, priceTv, tvCouponAppliedPrice,
          tvCouponAppliedPriceDesc, tvCouponAppliedPriceDiscount);
    }
    // For example, if only tv_coupon_applied_price_desc is absent, the first six lookups succeed,
    // id ends on that view, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
