/*
 * Binds the confirm_order_item_good_v2_view tree to one object with a ConstraintLayout root and
 * ten required descendant views, several typed as classes from the app's own widget packages.
 * inflate creates the tree and passes it to bind, which checks each id in a fixed order and builds
 * the instance only if none is absent; a missing id ends in a NullPointerException carrying its
 * resource name. Each instance holds references into exactly one inflated tree, so a separate tree
 * needs its own bind call.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ConfirmOrderItemGoodV2ViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so this is a nested ConstraintLayout distinct from rootView, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintGoodsLayout;

  @NonNull
  public final ImageView ivGoodsConfirmOrder;

  @NonNull
  public final GlideImageView ivGoodsIcon;

  @NonNull
  public final StrickTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsIntegral;

  @NonNull
  public final TextView tvGoodsNameConfirm;

  @NonNull
  public final TextView tvGoodsNumbersConfirm;

  @NonNull
  public final TextView tvGoodsSelectedAttrsConfirm;

  @NonNull
  public final TextView tvGoodsTotalPriceConfirm;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vGoodsVip;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * passed a null check.
   */
  private ConfirmOrderItemGoodV2ViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGoodsLayout, @NonNull ImageView ivGoodsConfirmOrder,
      @NonNull GlideImageView ivGoodsIcon, @NonNull StrickTextView tvDashPrice,
      @NonNull AppCompatTextView tvGoodsIntegral, @NonNull TextView tvGoodsNameConfirm,
      @NonNull TextView tvGoodsNumbersConfirm, @NonNull TextView tvGoodsSelectedAttrsConfirm,
      @NonNull TextView tvGoodsTotalPriceConfirm, @NonNull View vGoodsVip) {
    this.rootView = rootView;
    this.constraintGoodsLayout = constraintGoodsLayout;
    this.ivGoodsConfirmOrder = ivGoodsConfirmOrder;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvDashPrice = tvDashPrice;
    this.tvGoodsIntegral = tvGoodsIntegral;
    this.tvGoodsNameConfirm = tvGoodsNameConfirm;
    this.tvGoodsNumbersConfirm = tvGoodsNumbersConfirm;
    this.tvGoodsSelectedAttrsConfirm = tvGoodsSelectedAttrsConfirm;
    this.tvGoodsTotalPriceConfirm = tvGoodsTotalPriceConfirm;
    this.vGoodsVip = vGoodsVip;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderItemGoodV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderItemGoodV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by the addView below; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.confirm_order_item_good_v2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderItemGoodV2ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookup order decides the reported id: if tv_goods_name_confirm and v_goods_vip are both
    // absent, the message names tv_goods_name_confirm, which is checked first.
    missingId: {
      id = R.id.constraint_goods_layout;
      ConstraintLayout constraintGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintGoodsLayout == null) {
        break missingId;
      }

      id = R.id.iv_goods_confirm_order;
      ImageView ivGoodsConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsConfirmOrder == null) {
        break missingId;
      }

      id = R.id.iv_goods_icon;
      // The local's declared type decides the cast on the generic lookup's result, so a view of
      // another class under iv_goods_icon throws ClassCastException here rather than returning
      // null.
      GlideImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      StrickTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral;
      AppCompatTextView tvGoodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegral == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_confirm;
      TextView tvGoodsNameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_numbers_confirm;
      TextView tvGoodsNumbersConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumbersConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_selected_attrs_confirm;
      TextView tvGoodsSelectedAttrsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSelectedAttrsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_total_price_confirm;
      TextView tvGoodsTotalPriceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalPriceConfirm == null) {
        break missingId;
      }

      id = R.id.v_goods_vip;
      View vGoodsVip = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsVip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ConfirmOrderItemGoodV2ViewBinding((ConstraintLayout) rootView,
          constraintGoodsLayout, ivGoodsConfirmOrder, ivGoodsIcon, tvDashPrice, tvGoodsIntegral,
          tvGoodsNameConfirm, tvGoodsNumbersConfirm, tvGoodsSelectedAttrsConfirm,
          tvGoodsTotalPriceConfirm, vGoodsVip);
    }
    // getResourceName gives the id's package:type/entry form, so the message shows the failing
    // view's resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of the ten ids fails here at bind time, before any
    // field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
