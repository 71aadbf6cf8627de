/*
 * Binds the discount-list card layout to typed fields. inflate adds the layout's views directly
 * into a parent the caller supplies, and bind then searches that same parent for four required
 * children: the title text, the discount list, the subtotal row and the total amount text. The
 * parent itself becomes the binding root, so the card has no wrapper view of its own, and a
 * missing child stops binding with an exception naming its resource id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateDiscountListCardLayoutBinding implements ViewBinding {
  /**
   * Holds the container passed to bind rather than a view created from the layout, so getRoot
   * returns the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView discountGoodsTitleTv;

  @NonNull
  public final RecyclerView discountListRecyclerView;

  @NonNull
  public final ConstraintLayout goodsSubtotalLayout;

  @NonNull
  public final AppCompatTextView goodsTotalAmountTv;

  private OrderCreateDiscountListCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView discountGoodsTitleTv,
      @NonNull RecyclerView discountListRecyclerView,
      @NonNull ConstraintLayout goodsSubtotalLayout,
      @NonNull AppCompatTextView goodsTotalAmountTv) {
    this.rootView = rootView;
    this.discountGoodsTitleTv = discountGoodsTitleTv;
    this.discountListRecyclerView = discountListRecyclerView;
    this.goodsSubtotalLayout = goodsSubtotalLayout;
    this.goodsTotalAmountTv = goodsTotalAmountTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateDiscountListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, because a null parent would leave no container
    // to inflate into and bind against; the message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views and returns parent itself,
    // so the result is not needed: bind receives parent directly.
    inflater.inflate(R.layout.order_create_discount_list_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateDiscountListCardLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, the failure path can name exactly the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.discount_goods_title_tv;
      AppCompatTextView discountGoodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountGoodsTitleTv == null) {
        break missingId;
      }

      id = R.id.discount_list_recycler_view;
      RecyclerView discountListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discountListRecyclerView == null) {
        break missingId;
      }

      id = R.id.goods_subtotal_layout;
      ConstraintLayout goodsSubtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSubtotalLayout == null) {
        break missingId;
      }

      id = R.id.goods_total_amount_tv;
      AppCompatTextView goodsTotalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalAmountTv == null) {
        break missingId;
      }

      return new OrderCreateDiscountListCardLayoutBinding(rootView, discountGoodsTitleTv,
          discountListRecyclerView, goodsSubtotalLayout, goodsTotalAmountTv);
    }
    // Reached only through a break; for example, if the recycler view is absent, the title lookup
    // succeeded and id still holds discount_list_recycler_view, so the message ends with that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
