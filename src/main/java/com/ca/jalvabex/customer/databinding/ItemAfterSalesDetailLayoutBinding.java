/*
 * Holds typed references to the views of the item_after_sales_detail_layout resource: a
 * LinearLayout root and three card views looked up by id. Both inflate overloads create the view
 * tree and hand it to bind. bind looks up each child in a fixed order and calls the private
 * constructor only when all three were found. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a caller never gets an instance with a null
 * field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.aftersale.view.AfterSaleDetailProgressCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.view.card.AfterSalesDetailInfoCard;
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesDetailStatusCard;

public final class ItemAfterSalesDetailLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, so the layout's root must be of that
   * type or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AfterSalesDetailInfoCard afterSalesDetailGoodsLayout;

  @NonNull
  public final AfterSaleDetailProgressCardView afterSalesDetailProgressLayout;

  @NonNull
  public final OrderAfterSalesDetailStatusCard afterSalesDetailStatusLayout;

  private ItemAfterSalesDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AfterSalesDetailInfoCard afterSalesDetailGoodsLayout,
      @NonNull AfterSaleDetailProgressCardView afterSalesDetailProgressLayout,
      @NonNull OrderAfterSalesDetailStatusCard afterSalesDetailStatusLayout) {
    this.rootView = rootView;
    this.afterSalesDetailGoodsLayout = afterSalesDetailGoodsLayout;
    this.afterSalesDetailProgressLayout = afterSalesDetailProgressLayout;
    this.afterSalesDetailStatusLayout = afterSalesDetailStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSalesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSalesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.item_after_sales_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSalesDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the throw below. For example, if the progress card is absent, id still holds
    // R.id.after_sales_detail_progress_layout at the break, and that id is the one reported.
    missingId: {
      id = R.id.after_sales_detail_goods_layout;
      AfterSalesDetailInfoCard afterSalesDetailGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesDetailGoodsLayout == null) {
        break missingId;
      }

      id = R.id.after_sales_detail_progress_layout;
      AfterSaleDetailProgressCardView afterSalesDetailProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesDetailProgressLayout == null) {
        break missingId;
      }

      id = R.id.after_sales_detail_status_layout;
      OrderAfterSalesDetailStatusCard afterSalesDetailStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesDetailStatusLayout == null) {
        break missingId;
      }

      return new ItemAfterSalesDetailLayoutBinding((LinearLayout) rootView,
          afterSalesDetailGoodsLayout, afterSalesDetailProgressLayout, afterSalesDetailStatusLayout);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
