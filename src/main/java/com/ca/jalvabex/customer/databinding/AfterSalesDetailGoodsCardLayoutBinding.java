/*
 * Gives typed access to the after_sales_detail_goods_card_layout layout: a LinearLayout root
 * holding an arrow image, a text view, two inner LinearLayouts, a goods RecyclerView and a status
 * text. Both inflate overloads build the tree and call bind. bind requires all six children by id
 * and either constructs the binding or throws a NullPointerException naming the first id not
 * found. The fields are final, so a binding always points at the views found during that one bind
 * call.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class AfterSalesDetailGoodsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final TextView detailMoreOrClose;

  @NonNull
  public final LinearLayout llDetailGoodsMore;

  @NonNull
  public final LinearLayout llInfoLayout;

  @NonNull
  public final RecyclerView rvDetailGoods;

  @NonNull
  public final TextView tvItemStatus;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private AfterSalesDetailGoodsCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailArrow, @NonNull TextView detailMoreOrClose,
      @NonNull LinearLayout llDetailGoodsMore, @NonNull LinearLayout llInfoLayout,
      @NonNull RecyclerView rvDetailGoods, @NonNull TextView tvItemStatus) {
    this.rootView = rootView;
    this.detailArrow = detailArrow;
    this.detailMoreOrClose = detailMoreOrClose;
    this.llDetailGoodsMore = llDetailGoodsMore;
    this.llInfoLayout = llInfoLayout;
    this.rvDetailGoods = rvDetailGoods;
    this.tvItemStatus = tvItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesDetailGoodsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesDetailGoodsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.after_sales_detail_goods_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout with these six ids below it. Another
   * root type throws ClassCastException in the final constructor call.
   */
  @NonNull
  public static AfterSalesDetailGoodsCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The six lookups run in field order and stop at the first null. For example, if
    // rv_detail_goods is absent, the four views before it are found and then discarded,
    // tv_item_status is never searched, and id is R.id.rv_detail_goods when the throw runs.
    missingId: {
      id = R.id.detail_arrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.detail_more_or_close;
      TextView detailMoreOrClose = ViewBindings.findChildViewById(rootView, id);
      if (detailMoreOrClose == null) {
        break missingId;
      }

      id = R.id.ll_detail_goods_more;
      LinearLayout llDetailGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (llDetailGoodsMore == null) {
        break missingId;
      }

      id = R.id.ll_info_layout;
      LinearLayout llInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLayout == null) {
        break missingId;
      }

      id = R.id.rv_detail_goods;
      RecyclerView rvDetailGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailGoods == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned non-null views.
      return new AfterSalesDetailGoodsCardLayoutBinding((LinearLayout) rootView, detailArrow,
          detailMoreOrClose, llDetailGoodsMore, llInfoLayout, rvDetailGoods, tvItemStatus);
    }
    // The message carries the resource name of the one id that failed, not a list of every missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
