/*
 * Binds a goods parameter dialog whose root is a ConstraintLayout. The dialog holds a close icon,
 * a title and an AdapterLinearlayout list. The inflate overloads inflate the layout resource and
 * pass the result to bind. bind treats the root itself as contentLayout and looks up the other
 * three children by ID. It throws on the first child that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailInfoParameterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot() returns, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivGoodsParameterClose;

  @NonNull
  public final AdapterLinearlayout llGoodsParameterView;

  @NonNull
  public final AppCompatTextView tvGoodsParameterTitle;

  private GoodDetailInfoParameterDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivGoodsParameterClose,
      @NonNull AdapterLinearlayout llGoodsParameterView,
      @NonNull AppCompatTextView tvGoodsParameterTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivGoodsParameterClose = ivGoodsParameterClose;
    this.llGoodsParameterView = llGoodsParameterView;
    this.tvGoodsParameterTitle = tvGoodsParameterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoParameterDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailInfoParameterDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.good_detail_info_parameter_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailInfoParameterDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // contentLayout is the root itself, not a looked-up child, so it can never be missing. A
      // root that is not a ConstraintLayout throws a ClassCastException here, before any child
      // lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_goods_parameter_close;
      AppCompatImageView ivGoodsParameterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsParameterClose == null) {
        break missingId;
      }

      id = R.id.ll_goods_parameter_view;
      AdapterLinearlayout llGoodsParameterView = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsParameterView == null) {
        break missingId;
      }

      id = R.id.tv_goods_parameter_title;
      AppCompatTextView tvGoodsParameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsParameterTitle == null) {
        break missingId;
      }

      // The same cast root fills both the root field and contentLayout.
      return new GoodDetailInfoParameterDialogLayoutBinding((ConstraintLayout) rootView,
          contentLayout, ivGoodsParameterClose, llGoodsParameterView, tvGoodsParameterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
