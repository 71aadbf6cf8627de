/*
 * Binds the confirm_order_goods_view tree, whose root is a ConstraintLayout, to an object with
 * typed references to six required descendants. inflate builds the tree and hands it to bind; bind
 * checks the six ids in a fixed order and either returns a complete instance or throws, naming the
 * first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderGoodsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmOrderAddGoods;

  @NonNull
  public final LinearLayout confirmOrderAllGoods;

  @NonNull
  public final View confirmOrderLineAddGoods;

  @NonNull
  public final View confirmOrderLineGoods;

  @NonNull
  public final ImageView confirmOrderRestaurantIcon;

  @NonNull
  public final TextView confirmOrderRestaurantName;

  /**
   * Private, so every instance comes from bind with all six references already checked for null.
   */
  private ConfirmOrderGoodsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmOrderAddGoods, @NonNull LinearLayout confirmOrderAllGoods,
      @NonNull View confirmOrderLineAddGoods, @NonNull View confirmOrderLineGoods,
      @NonNull ImageView confirmOrderRestaurantIcon,
      @NonNull TextView confirmOrderRestaurantName) {
    this.rootView = rootView;
    this.confirmOrderAddGoods = confirmOrderAddGoods;
    this.confirmOrderAllGoods = confirmOrderAllGoods;
    this.confirmOrderLineAddGoods = confirmOrderLineAddGoods;
    this.confirmOrderLineGoods = confirmOrderLineGoods;
    this.confirmOrderRestaurantIcon = confirmOrderRestaurantIcon;
    this.confirmOrderRestaurantName = confirmOrderRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.confirm_order_goods_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderGoodsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The check order fixes which id is reported: with both confirm_order_add_goods and
    // confirm_order_restaurant_name absent, the message names confirm_order_add_goods because it
    // is checked first.
    missingId: {
      id = R.id.confirm_order_add_goods;
      TextView confirmOrderAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddGoods == null) {
        break missingId;
      }

      id = R.id.confirm_order_all_goods;
      LinearLayout confirmOrderAllGoods = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAllGoods == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_add_goods;
      View confirmOrderLineAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineAddGoods == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_goods;
      View confirmOrderLineGoods = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineGoods == null) {
        break missingId;
      }

      id = R.id.confirm_order_restaurant_icon;
      ImageView confirmOrderRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_restaurant_name;
      TextView confirmOrderRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRestaurantName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // even though every child was found.
      return new ConfirmOrderGoodsViewBinding((ConstraintLayout) rootView, confirmOrderAddGoods,
          confirmOrderAllGoods, confirmOrderLineAddGoods, confirmOrderLineGoods,
          confirmOrderRestaurantIcon, confirmOrderRestaurantName);
    }
    // id still holds the value set just before the failing lookup, so the message names that view
    // and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
