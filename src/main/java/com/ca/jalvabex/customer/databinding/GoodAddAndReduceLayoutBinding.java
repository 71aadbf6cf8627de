/*
 * Binds the add-and-reduce controls of a goods item, using a ConstraintLayout root and eight
 * required children: two layouts, two icons, three text views and one background view. Either
 * inflate overload inflates the layout resource and passes the result to bind. bind resolves each
 * child by ID, in declaration order, and builds the binding only when all of them exist. All
 * fields are final, so one binding always refers to the single view tree it was built from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class GoodAddAndReduceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCartLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView cartCountTv;

  @NonNull
  public final ConstraintLayout clGoodsAttributesView;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsStatusTv;

  @NonNull
  public final ImageView reduceIcon;

  @NonNull
  public final View vBgAddCart;

  private GoodAddAndReduceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCartLayout, @NonNull ImageView addIcon,
      @NonNull TextView cartCountTv, @NonNull ConstraintLayout clGoodsAttributesView,
      @NonNull TextView goodsCount, @NonNull TextView goodsStatusTv,
      @NonNull ImageView reduceIcon, @NonNull View vBgAddCart) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
    this.addIcon = addIcon;
    this.cartCountTv = cartCountTv;
    this.clGoodsAttributesView = clGoodsAttributesView;
    this.goodsCount = goodsCount;
    this.goodsStatusTv = goodsStatusTv;
    this.reduceIcon = reduceIcon;
    this.vBgAddCart = vBgAddCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given. It is the top of the inflated tree, not
    // any of the looked-up children.
    return rootView;
  }

  @NonNull
  public static GoodAddAndReduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this form gives the root no container layout params and leaves it detached from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodAddAndReduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the parent's layout params
    // without attaching. Because of this, the view handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.good_add_and_reduce_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since it receives the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodAddAndReduceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks stop at the first missing child, and the remaining lookups never run. If
    // add_cart_layout is absent, the very first test breaks out, id still equals
    // R.id.add_cart_layout, and the seven later children are never searched for.
    missingId: {
      id = R.id.add_cart_layout;
      ConstraintLayout addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.cart_count_tv;
      TextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.cl_goods_attributes_view;
      ConstraintLayout clGoodsAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributesView == null) {
        break missingId;
      }

      id = R.id.goods_count;
      TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_status_tv;
      TextView goodsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusTv == null) {
        break missingId;
      }

      id = R.id.reduce_icon;
      ImageView reduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reduceIcon == null) {
        break missingId;
      }

      id = R.id.v_bg_add_cart;
      View vBgAddCart = ViewBindings.findChildViewById(rootView, id);
      if (vBgAddCart == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root of another type throws a
      // ClassCastException here instead of the missing-view error.
      return new GoodAddAndReduceLayoutBinding((ConstraintLayout) rootView, addCartLayout, addIcon,
          cartCountTv, clGoodsAttributesView, goodsCount, goodsStatusTv, reduceIcon, vBgAddCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
