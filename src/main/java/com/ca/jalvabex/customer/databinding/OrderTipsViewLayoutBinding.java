/*
 * Binds the order_tips_view_layout resource: a root LinearLayout with five required children,
 * among them ivTipsHint, the llCashPayTitle row and the tipGroupLl container. inflate creates the
 * view tree and hands it to bind. bind looks each child up by id and builds the instance only when
 * none is missing; otherwise it throws with the missing id's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderTipsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipsHint;

  @NonNull
  public final LinearLayout llCashPayTitle;

  @NonNull
  public final LinearLayoutCompat tipGroupLl;

  @NonNull
  public final TextView tvCashPayTipsHint;

  @NonNull
  public final TextView tvTipTitle;

  private OrderTipsViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipsHint,
      @NonNull LinearLayout llCashPayTitle, @NonNull LinearLayoutCompat tipGroupLl,
      @NonNull TextView tvCashPayTipsHint, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivTipsHint = ivTipsHint;
    this.llCashPayTitle = llCashPayTitle;
    this.tipGroupLl = tipGroupLl;
    this.tvCashPayTipsHint = tvCashPayTipsHint;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a
    // requested attach follows below.
    View root = inflater.inflate(R.layout.order_tips_view_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTipsViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Checks follow a fixed order. If ll_cash_pay_title and tv_tip_title are both absent, only
    // ll_cash_pay_title is reported.
    missingId: {
      id = R.id.iv_tips_hint;
      ImageView ivTipsHint = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsHint == null) {
        break missingId;
      }

      id = R.id.ll_cash_pay_title;
      LinearLayout llCashPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCashPayTitle == null) {
        break missingId;
      }

      id = R.id.tip_group_ll;
      // tip_group_ll must be a LinearLayoutCompat; a different view class with this id fails the
      // assignment with ClassCastException.
      LinearLayoutCompat tipGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (tipGroupLl == null) {
        break missingId;
      }

      id = R.id.tv_cash_pay_tips_hint;
      TextView tvCashPayTipsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPayTipsHint == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last, after all five child lookups.
      return new OrderTipsViewLayoutBinding((LinearLayout) rootView, ivTipsHint, llCashPayTitle,
          tipGroupLl, tvCashPayTipsHint, tvTipTitle);
    }
    // id still holds the lookup that returned null, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
