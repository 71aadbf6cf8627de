/*
 * Binds the fan_deals_goods_list_dialog layout into typed final fields for the close icon, the
 * RecyclerView and the title text. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * one it cannot find. The root ConstraintLayout is stored twice, as rootView and as contentLayout,
 * and getRoot returns it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivGoodsListClose;

  @NonNull
  public final RecyclerView rvGoodsListView;

  @NonNull
  public final AppCompatTextView tvGoodsListTitle;

  private FanDealsGoodsListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivGoodsListClose,
      @NonNull RecyclerView rvGoodsListView, @NonNull AppCompatTextView tvGoodsListTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivGoodsListClose = ivGoodsListClose;
    this.rvGoodsListView = rvGoodsListView;
    this.tvGoodsListTitle = tvGoodsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets the parent's layout params;
    // attaching happens in the next step, so parent must be non-null when attachToParent is true
    // or addView throws.
    View root = inflater.inflate(R.layout.fan_deals_goods_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsListDialogBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before a missing id could be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view: if the close icon is found but rv_goods_list_view is not, the message names
    // rv_goods_list_view and the title is never searched.
    missingId: {
      id = R.id.iv_goods_list_close;
      AppCompatImageView ivGoodsListClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsListClose == null) {
        break missingId;
      }

      id = R.id.rv_goods_list_view;
      RecyclerView rvGoodsListView = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsListView == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_title;
      AppCompatTextView tvGoodsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListTitle == null) {
        break missingId;
      }

      return new FanDealsGoodsListDialogBinding(contentLayout, contentLayout,
          ivGoodsListClose, rvGoodsListView, tvGoodsListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
