/*
 * Binds a filter item made of an icon and two text views (a label and a selection count) inside a
 * parent that the caller must supply. inflate adds the layout's views straight into that parent
 * and binds the parent itself, so getRoot returns the caller's ViewGroup. bind checks three ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsFilterItemLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when built through inflate this is the caller's parent
   * ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  private LandingFanDealsGoodsFilterItemLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivFilter, @NonNull AppCompatTextView tvFilter,
      @NonNull AppCompatTextView tvSelectNum) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.tvFilter = tvFilter;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsFilterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checking first makes a null parent fail with the message "parent" instead of deeper inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent and the call yields no separate root. That is why parent is what gets bound.
    inflater.inflate(R.layout.landing_fan_deals_goods_filter_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsFilterItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookup order is iv_filter, then tv_filter, then tv_select_num. When several are absent, the
    // earliest in that order is the one named in the message.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new LandingFanDealsGoodsFilterItemLayoutBinding(rootView, ivFilter, tvFilter,
          tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
