/*
 * Binds the platform points card: an arrow image, a points label, a left-side linear layout and
 * two text views for the points description and number. inflate adds the layout's views into the
 * caller's parent and binds against that parent, which then serves as the root. bind can also be
 * used alone on any view that already holds the children. Each field is set once in the private
 * constructor, so a binding is only obtained through bind, which either finds all five views or
 * throws.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailPlatformPointCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView labelPoint;

  @NonNull
  public final LinearLayoutCompat llLeftPointLayout;

  @NonNull
  public final AppCompatTextView tvPointDesc;

  @NonNull
  public final AppCompatTextView tvPointNumInfo;

  private RestaurantDetailPlatformPointCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView labelPoint,
      @NonNull LinearLayoutCompat llLeftPointLayout, @NonNull AppCompatTextView tvPointDesc,
      @NonNull AppCompatTextView tvPointNumInfo) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.labelPoint = labelPoint;
    this.llLeftPointLayout = llLeftPointLayout;
    this.tvPointDesc = tvPointDesc;
    this.tvPointNumInfo = tvPointNumInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailPlatformPointCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the inflated views are attached to it and the same
    // parent is then passed to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_detail_platform_point_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailPlatformPointCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported; if label_point and tv_point_desc are both missing, the message names
      // label_point.
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.label_point;
      AppCompatTextView labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
        break missingId;
      }

      id = R.id.ll_left_point_layout;
      LinearLayoutCompat llLeftPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPointLayout == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      AppCompatTextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_num_info;
      AppCompatTextView tvPointNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumInfo == null) {
        break missingId;
      }

      return new RestaurantDetailPlatformPointCardLayoutBinding(rootView, ivRightArrow, labelPoint,
          llLeftPointLayout, tvPointDesc, tvPointNumInfo);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing entry,
    // for example one ending in id/tv_point_num_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
