/*
 * Binds market_rest_home_add_goods_layout to a holder exposing its ConstraintLayout root, the
 * iv_add_purchase ImageView and the tv_add_num AppCompatTextView. Either inflate overload builds
 * the view and passes it to bind; bind may also be called on an existing view. bind resolves two
 * ids in order and throws on the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeAddGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPurchase;

  @NonNull
  public final AppCompatTextView tvAddNum;

  private MarketRestHomeAddGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddPurchase, @NonNull AppCompatTextView tvAddNum) {
    this.rootView = rootView;
    this.ivAddPurchase = ivAddPurchase;
    this.tvAddNum = tvAddNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is a separate addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.market_rest_home_add_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeAddGoodsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // iv_add_purchase is checked before tv_add_num, so a layout missing both reports
      // iv_add_purchase.
      id = R.id.iv_add_purchase;
      ImageView ivAddPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPurchase == null) {
        break missingId;
      }

      id = R.id.tv_add_num;
      // The generic lookup takes its type from the variable; a view with this id of another type
      // throws ClassCastException at the assignment instead of reaching the null check.
      AppCompatTextView tvAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MarketRestHomeAddGoodsLayoutBinding((ConstraintLayout) rootView, ivAddPurchase,
          tvAddNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
