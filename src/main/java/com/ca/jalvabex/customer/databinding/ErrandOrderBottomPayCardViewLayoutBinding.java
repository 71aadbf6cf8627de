/*
 * Binds the bottom pay card views: a left-side layout, order price and goods attribute texts, and
 * an order create text. The children are inflated into the supplied parent, which becomes the
 * root. bind resolves four IDs in order and throws with the resource name of the first one
 * missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderBottomPayCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llLeftLayout;

  /**
   * These three texts use the project's AppCompatTextView from the common widgets package, not the
   * androidx class.
   */
  @NonNull
  public final AppCompatTextView tvErrandOrderCreate;

  @NonNull
  public final AppCompatTextView tvErrandOrderGoodsAttr;

  @NonNull
  public final AppCompatTextView tvErrandOrderPrice;

  private ErrandOrderBottomPayCardViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llLeftLayout, @NonNull AppCompatTextView tvErrandOrderCreate,
      @NonNull AppCompatTextView tvErrandOrderGoodsAttr,
      @NonNull AppCompatTextView tvErrandOrderPrice) {
    this.rootView = rootView;
    this.llLeftLayout = llLeftLayout;
    this.tvErrandOrderCreate = tvErrandOrderCreate;
    this.tvErrandOrderGoodsAttr = tvErrandOrderGoodsAttr;
    this.tvErrandOrderPrice = tvErrandOrderPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderBottomPayCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check gives a NullPointerException with the message "parent" before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children go straight into parent, and parent is what bind then searches and keeps as the
    // root.
    inflater.inflate(R.layout.errand_order_bottom_pay_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderBottomPayCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the failure path knows which view was absent.
    // For example, with ll_left_layout present and tv_errand_order_create missing, the goods and
    // price texts are never looked up.
    missingId: {
      id = R.id.ll_left_layout;
      LinearLayoutCompat llLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_create;
      AppCompatTextView tvErrandOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderCreate == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_goods_attr;
      AppCompatTextView tvErrandOrderGoodsAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderGoodsAttr == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_price;
      AppCompatTextView tvErrandOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderPrice == null) {
        break missingId;
      }

      return new ErrandOrderBottomPayCardViewLayoutBinding(rootView, llLeftLayout, tvErrandOrderCreate,
          tvErrandOrderGoodsAttr, tvErrandOrderPrice);
    }
    // Reached only by a break from the block above; resolves the ID that failed to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
