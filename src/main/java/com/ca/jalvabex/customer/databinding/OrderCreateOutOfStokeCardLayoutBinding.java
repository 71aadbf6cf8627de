/*
 * Binds an out-of-stock card's arrow image and two text views so callers can reach them as typed
 * fields. inflate adds the card layout's views directly into the given parent and then passes that
 * parent to bind, so the parent becomes the binding's root. bind looks up each required child by
 * ID in a fixed order. It either builds the binding or throws, naming the first ID it could not
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateOutOfStokeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOutOfStockArrow;

  @NonNull
  public final AppCompatTextView tvOutOfStockDesc;

  @NonNull
  public final AppCompatTextView tvOutOfStockTitle;

  private OrderCreateOutOfStokeCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOutOfStockArrow, @NonNull AppCompatTextView tvOutOfStockDesc,
      @NonNull AppCompatTextView tvOutOfStockTitle) {
    this.rootView = rootView;
    this.ivOutOfStockArrow = ivOutOfStockArrow;
    this.tvOutOfStockDesc = tvOutOfStockDesc;
    this.tvOutOfStockTitle = tvOutOfStockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateOutOfStokeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit test makes a null parent fail at once
    // with a message naming it, instead of failing later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_out_of_stoke_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateOutOfStokeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // set to the first missing view. For example, if the arrow is found but the description is
    // not, the message names the description's ID and the title is never looked up.
    missingId: {
      id = R.id.iv_out_of_stock_arrow;
      AppCompatImageView ivOutOfStockArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOutOfStockArrow == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_desc;
      AppCompatTextView tvOutOfStockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockDesc == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_title;
      AppCompatTextView tvOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTitle == null) {
        break missingId;
      }

      return new OrderCreateOutOfStokeCardLayoutBinding(rootView, ivOutOfStockArrow, tvOutOfStockDesc,
          tvOutOfStockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
