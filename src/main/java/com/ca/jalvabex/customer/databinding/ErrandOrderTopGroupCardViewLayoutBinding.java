/*
 * Gives typed access to seven required views: a constraint container, five custom card widgets and
 * a plain view. inflate pours the layout into the given parent and binds that parent as the root.
 * bind looks up all seven beneath the root in a fixed order and fails on the first one that is
 * absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandCombinedAddressView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderGoodsAttrCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderRemarkCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderTimeCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderTipsFeeCardView;

public final class ErrandOrderTopGroupCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clErrandTimeGoodsLayout;

  @NonNull
  public final ErrandCombinedAddressView errandCombineAddressView;

  @NonNull
  public final ErrandOrderGoodsAttrCardView errandGoodsAttrCardView;

  @NonNull
  public final ErrandOrderRemarkCardView errandRemarkCardView;

  @NonNull
  public final ErrandOrderTimeCardView errandSelectTimeCardView;

  @NonNull
  public final ErrandOrderTipsFeeCardView errandTipsFeeCardView;

  @NonNull
  public final View vDrag;

  private ErrandOrderTopGroupCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clErrandTimeGoodsLayout,
      @NonNull ErrandCombinedAddressView errandCombineAddressView,
      @NonNull ErrandOrderGoodsAttrCardView errandGoodsAttrCardView,
      @NonNull ErrandOrderRemarkCardView errandRemarkCardView,
      @NonNull ErrandOrderTimeCardView errandSelectTimeCardView,
      @NonNull ErrandOrderTipsFeeCardView errandTipsFeeCardView, @NonNull View vDrag) {
    this.rootView = rootView;
    this.clErrandTimeGoodsLayout = clErrandTimeGoodsLayout;
    this.errandCombineAddressView = errandCombineAddressView;
    this.errandGoodsAttrCardView = errandGoodsAttrCardView;
    this.errandRemarkCardView = errandRemarkCardView;
    this.errandSelectTimeCardView = errandSelectTimeCardView;
    this.errandTipsFeeCardView = errandTipsFeeCardView;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderTopGroupCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported here by name, since the @NonNull annotation is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent, not the returned view, is
    // what bind takes as the root.
    inflater.inflate(R.layout.errand_order_top_group_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderTopGroupCardViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id into id before it searches, so a break leaves id holding the id
    // that failed. For example, if the remark card and v_drag are both absent, the search stops at
    // the remark card, and only its resource name appears in the message.
    missingId: {
      id = R.id.cl_errand_time_goods_layout;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another type throws ClassCastException instead of being reported as missing.
      ConstraintLayout clErrandTimeGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clErrandTimeGoodsLayout == null) {
        break missingId;
      }

      id = R.id.errand_combine_address_view;
      ErrandCombinedAddressView errandCombineAddressView = ViewBindings.findChildViewById(rootView, id);
      if (errandCombineAddressView == null) {
        break missingId;
      }

      id = R.id.errand_goods_attr_card_view;
      ErrandOrderGoodsAttrCardView errandGoodsAttrCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandGoodsAttrCardView == null) {
        break missingId;
      }

      id = R.id.errand_remark_card_view;
      ErrandOrderRemarkCardView errandRemarkCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandRemarkCardView == null) {
        break missingId;
      }

      id = R.id.errand_select_time_card_view;
      ErrandOrderTimeCardView errandSelectTimeCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandSelectTimeCardView == null) {
        break missingId;
      }

      id = R.id.errand_tips_fee_card_view;
      ErrandOrderTipsFeeCardView errandTipsFeeCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandTipsFeeCardView == null) {
        break missingId;
      }

      id = R.id.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so every field of the binding is
      // non-null.
      return new ErrandOrderTopGroupCardViewLayoutBinding(rootView, clErrandTimeGoodsLayout,
          errandCombineAddressView, errandGoodsAttrCardView, errandRemarkCardView,
          errandSelectTimeCardView, errandTipsFeeCardView, vDrag);
    }
    // getResourceName turns the numeric id that failed into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
