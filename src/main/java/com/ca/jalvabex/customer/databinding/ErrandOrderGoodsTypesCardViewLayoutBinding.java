/*
 * Binds the goods-types card layout, whose only required child is a RecyclerView. inflate attaches
 * the layout's children to the given parent and binds that parent as the root. With a single
 * lookup, bind checks it inline and throws NullPointerException naming rv_errand_goods_types when
 * it is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ErrandOrderGoodsTypesCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvErrandGoodsTypes;

  private ErrandOrderGoodsTypesCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvErrandGoodsTypes) {
    this.rootView = rootView;
    this.rvErrandGoodsTypes = rvErrandGoodsTypes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderGoodsTypesCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }    inflater.inflate(R.layout.errand_order_goods_types_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderGoodsTypesCardViewLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.rv_errand_goods_types;
    // The search covers the descendants of rootView, not rootView itself. Passing the RecyclerView
    // directly as the root therefore fails this lookup.
    RecyclerView rvErrandGoodsTypes = ViewBindings.findChildViewById(rootView, id);
    if (rvErrandGoodsTypes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ErrandOrderGoodsTypesCardViewLayoutBinding(rootView, rvErrandGoodsTypes);
  }
}
