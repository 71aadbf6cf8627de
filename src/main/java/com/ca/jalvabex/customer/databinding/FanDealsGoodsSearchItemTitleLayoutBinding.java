/*
 * Binds the fan_deals_goods_search_item_title_layout tree: a LinearLayout root and two plain View
 * children found by id, exposed as vSearchGoodsBottomBg and vSearchGoodsTopBg. Both inflate
 * overloads end in bind. bind requires both children and otherwise throws a NullPointerException
 * naming the one it could not find.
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

public final class FanDealsGoodsSearchItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vSearchGoodsBottomBg;

  @NonNull
  public final View vSearchGoodsTopBg;

  private FanDealsGoodsSearchItemTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View vSearchGoodsBottomBg, @NonNull View vSearchGoodsTopBg) {
    this.rootView = rootView;
    this.vSearchGoodsBottomBg = vSearchGoodsBottomBg;
    this.vSearchGoodsTopBg = vSearchGoodsTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsSearchItemTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsSearchItemTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the root gets the parent's layout params
    // on inflation but is attached only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fan_deals_goods_search_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsSearchItemTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The bottom view is looked up before the top one, so when both are missing the message names
    // v_search_goods_bottom_bg; the root is cast only after both lookups succeed, so a wrong root
    // type surfaces only then.
    missingId: {
      id = R.id.v_search_goods_bottom_bg;
      View vSearchGoodsBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vSearchGoodsBottomBg == null) {
        break missingId;
      }

      id = R.id.v_search_goods_top_bg;
      View vSearchGoodsTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vSearchGoodsTopBg == null) {
        break missingId;
      }

      return new FanDealsGoodsSearchItemTitleLayoutBinding((LinearLayout) rootView,
          vSearchGoodsBottomBg, vSearchGoodsTopBg);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
