/*
 * Binds a row whose LinearLayout root holds a left and a right custom view from the group goods
 * widgets. inflate creates the row, optionally attaches it, and passes it to bind. bind finds
 * left_view and then right_view by id and throws a NullPointerException naming the first one that
 * is absent. The root is cast to LinearLayout only after both children are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsItemLeftView;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsItemRightView;

public final class FanDealsGoodsItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LandingFanDealsGoodsItemLeftView leftView;

  public final LandingFanDealsGoodsItemRightView rightView;

  private FanDealsGoodsItemLayoutBinding(LinearLayout rootView,
      LandingFanDealsGoodsItemLeftView leftView,
      LandingFanDealsGoodsItemRightView rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The row is returned detached, with no layout params from a container until a caller adds it
   * somewhere.
   */
  public static FanDealsGoodsItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FanDealsGoodsItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attachToParent true needs a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.fan_deals_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FanDealsGoodsItemLayoutBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // left_view is checked first, so if both children are missing the message names left_view.
      id = R.id.left_view;
      LandingFanDealsGoodsItemLeftView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      LandingFanDealsGoodsItemRightView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after both
      // child lookups have succeeded.
      return new FanDealsGoodsItemLayoutBinding((LinearLayout) rootView, leftView, rightView);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
