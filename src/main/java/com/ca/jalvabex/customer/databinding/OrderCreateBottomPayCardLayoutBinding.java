/*
 * Binds the bottom pay card layout to typed fields for its price area, arrow icon, text views and
 * submit text. The layout's views are added directly into a parent that the caller supplies, so
 * that parent is also the root returned by getRoot. inflate attaches the views under the parent
 * and passes the parent to bind. bind looks up each required child by id and builds the holder
 * through the private constructor. A missing child stops construction with a NullPointerException
 * that names that child's resource, so a caller never gets a partly filled binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AnimatorTextView;

/**
 * Holds the looked-up views. Every field is final and set once by the private constructor, and
 * only bind calls that constructor.
 */
public final class OrderCreateBottomPayCardLayoutBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. When the binding comes from inflate, it is the
   * caller's parent container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clOrderPrice;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llOrderPrice;

  @NonNull
  public final AppCompatTextView offersAmountDescTv;

  @NonNull
  public final AnimatorTextView tvOrderPayPrice;

  @NonNull
  public final AppCompatTextView tvOrderPriceLabel;

  @NonNull
  public final AppCompatTextView tvPayAgency;

  @NonNull
  public final AppCompatTextView tvPayPriceUnit;

  @NonNull
  public final AppCompatTextView tvPaySubmit;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded. The
   * arguments are stored without checks.
   */
  private OrderCreateBottomPayCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clOrderPrice, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayoutCompat llOrderPrice, @NonNull AppCompatTextView offersAmountDescTv,
      @NonNull AnimatorTextView tvOrderPayPrice, @NonNull AppCompatTextView tvOrderPriceLabel,
      @NonNull AppCompatTextView tvPayAgency, @NonNull AppCompatTextView tvPayPriceUnit,
      @NonNull AppCompatTextView tvPaySubmit) {
    this.rootView = rootView;
    this.clOrderPrice = clOrderPrice;
    this.ivArrow = ivArrow;
    this.llOrderPrice = llOrderPrice;
    this.offersAmountDescTv = offersAmountDescTv;
    this.tvOrderPayPrice = tvOrderPayPrice;
    this.tvOrderPriceLabel = tvOrderPriceLabel;
    this.tvPayAgency = tvPayAgency;
    this.tvPayPriceUnit = tvPayPriceUnit;
    this.tvPaySubmit = tvPaySubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateBottomPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its return
    // value is not needed. bind then finds the new children by searching parent.
    inflater.inflate(R.layout.order_create_bottom_pay_card_layout, parent);
    return bind(parent);
  }

  /**
   * Precondition: rootView must contain each of the nine ids, and the view under each id must be
   * of the matching type. The generic lookup result is cast when it is assigned, so a view of the
   * wrong type raises ClassCastException.
   */
  @NonNull
  public static OrderCreateBottomPayCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed. Reaching
    // the return means all nine lookups succeeded.
    missingId: {
      id = R.id.cl_order_price;
      ConstraintLayout clOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (clOrderPrice == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayoutCompat llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.offers_amount_desc_tv;
      AppCompatTextView offersAmountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (offersAmountDescTv == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_price;
      AnimatorTextView tvOrderPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_label;
      AppCompatTextView tvOrderPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_agency;
      AppCompatTextView tvPayAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAgency == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_unit;
      AppCompatTextView tvPayPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_pay_submit;
      AppCompatTextView tvPaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubmit == null) {
        break missingId;
      }

      return new OrderCreateBottomPayCardLayoutBinding(rootView, clOrderPrice, ivArrow, llOrderPrice,
          offersAmountDescTv, tvOrderPayPrice, tvOrderPriceLabel, tvPayAgency, tvPayPriceUnit,
          tvPaySubmit);
    }
    // Example: if cl_order_price is found but iv_arrow is not, id holds R.id.iv_arrow here and the
    // message ends with its full package:id/iv_arrow name. Later lookups never ran, so only the
    // first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
