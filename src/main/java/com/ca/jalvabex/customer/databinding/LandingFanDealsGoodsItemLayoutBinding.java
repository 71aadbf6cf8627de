/*
 * Binds the item row layout: a root LinearLayout holding two custom child views, a left part and a
 * right part. Both inflate methods end in bind, and bind can also be called on a view the caller
 * already inflated. bind looks up each child by id and throws at once if one is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsItemLeftView;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsItemRightView;

public final class LandingFanDealsGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LandingFanDealsGoodsItemLeftView leftView;

  @NonNull
  public final LandingFanDealsGoodsItemRightView rightView;

  private LandingFanDealsGoodsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LandingFanDealsGoodsItemLeftView leftView,
      @NonNull LandingFanDealsGoodsItemRightView rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attaching is
    // left to addView below, and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root must be a LinearLayout; a root of any other type fails this cast.
      return new LandingFanDealsGoodsItemLayoutBinding((LinearLayout) rootView, leftView,
          rightView);
    }
    // Here id still holds the lookup that failed. If only right_view is absent, the message ends
    // with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
