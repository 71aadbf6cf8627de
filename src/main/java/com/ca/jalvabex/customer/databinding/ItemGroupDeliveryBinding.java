/*
 * Holds typed references to the twelve child views of the item_group_delivery layout under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up every view by id in
 * declaration order. It returns a binding only after all twelve are found. The first missing id is
 * reported by resource name in a NullPointerException, and later ids are never checked. The fields
 * are final and getRoot returns the LinearLayout given to bind.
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
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ItemGroupDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeliveryPrice;

  @NonNull
  public final ImageView ivStateMerchant;

  @NonNull
  public final LinearLayout llBeyondDelivery;

  @NonNull
  public final LinearLayout llPriceSharedDelivery;

  @NonNull
  public final LinearLayout llTimeSharedDelivery;

  @NonNull
  public final LinearLayout llTitleSharedDelivery;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager, so whoever uses
   * the binding has to supply them for the list to show items.
   */
  @NonNull
  public final RecyclerView rvMerchant;

  @NonNull
  public final TextView tvGroupInfo;

  @NonNull
  public final StrickTextView tvLinePrice;

  @NonNull
  public final TextView tvPriceSharedDelivery;

  @NonNull
  public final TextView tvStateMerchant;

  @NonNull
  public final TextView tvTitleSharedDelivery;

  /**
   * Private, so only bind constructs this, and each argument has already been checked for null
   * there.
   */
  private ItemGroupDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeliveryPrice, @NonNull ImageView ivStateMerchant,
      @NonNull LinearLayout llBeyondDelivery, @NonNull LinearLayout llPriceSharedDelivery,
      @NonNull LinearLayout llTimeSharedDelivery, @NonNull LinearLayout llTitleSharedDelivery,
      @NonNull RecyclerView rvMerchant, @NonNull TextView tvGroupInfo,
      @NonNull StrickTextView tvLinePrice, @NonNull TextView tvPriceSharedDelivery,
      @NonNull TextView tvStateMerchant, @NonNull TextView tvTitleSharedDelivery) {
    this.rootView = rootView;
    this.ivDeliveryPrice = ivDeliveryPrice;
    this.ivStateMerchant = ivStateMerchant;
    this.llBeyondDelivery = llBeyondDelivery;
    this.llPriceSharedDelivery = llPriceSharedDelivery;
    this.llTimeSharedDelivery = llTimeSharedDelivery;
    this.llTitleSharedDelivery = llTitleSharedDelivery;
    this.rvMerchant = rvMerchant;
    this.tvGroupInfo = tvGroupInfo;
    this.tvLinePrice = tvLinePrice;
    this.tvPriceSharedDelivery = tvPriceSharedDelivery;
    this.tvStateMerchant = tvStateMerchant;
    this.tvTitleSharedDelivery = tvTitleSharedDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams of its type. addView is done separately because
    // inflating with attach set to true would return the parent instead of the root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_group_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDeliveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below; reaching the return requires all
    // twelve views.
    missingId: {
      // Lookup order fixes which name is reported. If iv_delivery_price and rv_merchant are both
      // absent, the break fires with id equal to R.id.iv_delivery_price, and the message names
      // only that view.
      id = R.id.iv_delivery_price;
      ImageView ivDeliveryPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.iv_state_merchant;
      ImageView ivStateMerchant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStateMerchant == null) {
        break missingId;
      }

      id = R.id.ll_beyond_delivery;
      LinearLayout llBeyondDelivery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBeyondDelivery == null) {
        break missingId;
      }

      id = R.id.ll_price_shared_delivery;
      LinearLayout llPriceSharedDelivery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceSharedDelivery == null) {
        break missingId;
      }

      id = R.id.ll_time_shared_delivery;
      LinearLayout llTimeSharedDelivery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeSharedDelivery == null) {
        break missingId;
      }

      id = R.id.ll_title_shared_delivery;
      LinearLayout llTitleSharedDelivery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleSharedDelivery == null) {
        break missingId;
      }

      id = R.id.rv_merchant;
      // The cast throws ClassCastException if the view with this id is not a RecyclerView. That
      // happens before the null check, but a null reference casts without error.
      RecyclerView rvMerchant = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_group_info;
      TextView tvGroupInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_line_price;
      StrickTextView tvLinePrice = (StrickTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = R.id.tv_price_shared_delivery;
      TextView tvPriceSharedDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSharedDelivery == null) {
        break missingId;
      }

      id = R.id.tv_state_merchant;
      TextView tvStateMerchant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateMerchant == null) {
        break missingId;
      }

      id = R.id.tv_title_shared_delivery;
      TextView tvTitleSharedDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSharedDelivery == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after every child lookup has
      // succeeded.
      return new ItemGroupDeliveryBinding((LinearLayout) rootView, ivDeliveryPrice, ivStateMerchant,
          llBeyondDelivery, llPriceSharedDelivery, llTimeSharedDelivery, llTitleSharedDelivery,
          rvMerchant, tvGroupInfo, tvLinePrice, tvPriceSharedDelivery, tvStateMerchant,
          tvTitleSharedDelivery);
    }
    // getResourceName gives the package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
