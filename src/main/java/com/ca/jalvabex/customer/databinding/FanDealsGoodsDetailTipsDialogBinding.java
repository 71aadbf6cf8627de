/*
 * Binds a dialog layout whose ConstraintLayout root holds a close icon and title, content and
 * confirm text views. Callers inflate the layout, optionally add it to a parent, and then bind
 * finds the four children by id and wraps them with the root. contentLayout is not looked up: it
 * is the root itself, so it and getRoot are the same object. A missing child ends bind with a
 * NullPointerException that names the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsDetailTipsDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView ivTipsClose;

  public final AppCompatTextView tvTipsContent;

  public final AppCompatTextView tvTipsSure;

  public final AppCompatTextView tvTipsTitle;

  private FanDealsGoodsDetailTipsDialogBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, AppCompatImageView ivTipsClose,
      AppCompatTextView tvTipsContent, AppCompatTextView tvTipsSure,
      AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivTipsClose = ivTipsClose;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsSure = tvTipsSure;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and gets no layout params from a container.
   */
  public static FanDealsGoodsDetailTipsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FanDealsGoodsDetailTipsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving the attaching to the check below. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fan_deals_goods_detail_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FanDealsGoodsDetailTipsDialogBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_tips_close;
      AppCompatImageView ivTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_sure;
      AppCompatTextView tvTipsSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSure == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailTipsDialogBinding((ConstraintLayout) rootView, contentLayout,
          ivTipsClose, tvTipsContent, tvTipsSure, tvTipsTitle);
    }
    // This is reached only through a break, so id holds the last lookup tried, the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
