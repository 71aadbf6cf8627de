/*
 * Binds the coupon_exchange_goods_item_layout layout, whose ConstraintLayout root holds a photo, a
 * tag container, and texts for exchange, name, original price and price. inflate creates the tree
 * and passes it to bind, which verifies the six children in declaration order and only then
 * constructs the binding through the private constructor. The binding holds references only;
 * filling the photo, tags and texts is left to the caller.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view binding class for the layout coupon_exchange_goods_item_layout.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class CouponExchangeGoodsItemLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; bind casts the passed View to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivExchangeGoodPhoto;

  /**
   * AdapterLinearlayout from the widgets library; bind only finds it and leaves its children to
   * whatever code fills it.
   */
  @NonNull
  public final AdapterLinearlayout llExchangeGoodTags;

  @NonNull
  public final AppCompatTextView tvExchangeGoodExchange;

  @NonNull
  public final AppCompatTextView tvExchangeGoodName;

  @NonNull
  public final AppCompatTextView tvExchangeGoodOriginalPrice;

  @NonNull
  public final AppCompatTextView tvExchangeGoodPrice;

  /**
   * Private so that every instance comes from bind after all six lookups succeed; argument order
   * matches the lookup order.
   */
  private CouponExchangeGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivExchangeGoodPhoto,
      @NonNull AdapterLinearlayout llExchangeGoodTags,
      @NonNull AppCompatTextView tvExchangeGoodExchange,
      @NonNull AppCompatTextView tvExchangeGoodName,
      @NonNull AppCompatTextView tvExchangeGoodOriginalPrice,
      @NonNull AppCompatTextView tvExchangeGoodPrice) {
    this.rootView = rootView;
    this.ivExchangeGoodPhoto = ivExchangeGoodPhoto;
    this.llExchangeGoodTags = llExchangeGoodTags;
    this.tvExchangeGoodExchange = tvExchangeGoodExchange;
    this.tvExchangeGoodName = tvExchangeGoodName;
    this.tvExchangeGoodOriginalPrice = tvExchangeGoodOriginalPrice;
    this.tvExchangeGoodPrice = tvExchangeGoodPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponExchangeGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponExchangeGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent contributes only layout parameters; attachment happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_exchange_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponExchangeGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id still set to that view's ID. For
    // example, if iv_exchange_good_photo and ll_exchange_good_tags are found but
    // tv_exchange_good_exchange is not, the remaining three IDs are never searched and the message
    // names tv_exchange_good_exchange.
    missingId: {
      id = R.id.iv_exchange_good_photo;
      GlideImageViewCompat ivExchangeGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeGoodPhoto == null) {
        break missingId;
      }

      id = R.id.ll_exchange_good_tags;
      AdapterLinearlayout llExchangeGoodTags = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeGoodTags == null) {
        break missingId;
      }

      id = R.id.tv_exchange_good_exchange;
      AppCompatTextView tvExchangeGoodExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_good_name;
      AppCompatTextView tvExchangeGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodName == null) {
        break missingId;
      }

      id = R.id.tv_exchange_good_original_price;
      AppCompatTextView tvExchangeGoodOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_exchange_good_price;
      AppCompatTextView tvExchangeGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodPrice == null) {
        break missingId;
      }

      return new CouponExchangeGoodsItemLayoutBinding((ConstraintLayout) rootView,
          ivExchangeGoodPhoto, llExchangeGoodTags, tvExchangeGoodExchange, tvExchangeGoodName,
          tvExchangeGoodOriginalPrice, tvExchangeGoodPrice);
    }
    // Converts the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
