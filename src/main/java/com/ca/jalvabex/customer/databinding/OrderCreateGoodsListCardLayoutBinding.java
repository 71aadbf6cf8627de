/*
 * Binds the goods-list card, whose layout adds a goods list view and an expand row with a text and
 * an arrow directly into a caller's parent. inflate requires that parent, inflates into it and
 * binds it, so the parent is the root and the four children hang off it. A child missing from the
 * layout makes bind throw with that child's id name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateGoodsListCardLayoutBinding implements ViewBinding {
  /**
   * The caller's parent, kept as View since bind accepts any container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat expandViewLayout;

  @NonNull
  public final AdapterLinearlayout goodsListRecyclerView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvExpand;

  private OrderCreateGoodsListCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat expandViewLayout,
      @NonNull AdapterLinearlayout goodsListRecyclerView, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvExpand) {
    this.rootView = rootView;
    this.expandViewLayout = expandViewLayout;
    this.goodsListRecyclerView = goodsListRecyclerView;
    this.ivArrow = ivArrow;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGoodsListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails at once with the message "parent" instead of
    // inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent; the view it returns is parent and is discarded.
    inflater.inflate(R.layout.order_create_goods_list_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateGoodsListCardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, which the break path reports.
    int id;
    missingId: {
      id = R.id.expand_view_layout;
      LinearLayoutCompat expandViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandViewLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_recycler_view;
      AdapterLinearlayout goodsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new OrderCreateGoodsListCardLayoutBinding(rootView, expandViewLayout,
          goodsListRecyclerView, ivArrow, tvExpand);
    }
    // For example, a layout without iv_arrow leaves id at that entry, so the message names
    // iv_arrow after expand_view_layout and goods_list_recycler_view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
