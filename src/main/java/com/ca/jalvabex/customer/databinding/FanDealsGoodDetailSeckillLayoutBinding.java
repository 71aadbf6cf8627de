/*
 * Binds the fan_deals_good_detail_seckill_layout layout to its three text views tvFanDealsHour,
 * tvFanDealsMinute and tvFanDealsSecond. The layout is inflated straight into a parent the caller
 * supplies, and that parent, not a view of the layout, becomes the binding's root. bind then
 * searches the root for the three IDs and fails on the first one not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodDetailSeckillLayoutBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever view bind was given, usually the parent passed to
   * inflate; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvFanDealsHour;

  @NonNull
  public final AppCompatTextView tvFanDealsMinute;

  @NonNull
  public final AppCompatTextView tvFanDealsSecond;

  private FanDealsGoodDetailSeckillLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvFanDealsHour, @NonNull AppCompatTextView tvFanDealsMinute,
      @NonNull AppCompatTextView tvFanDealsSecond) {
    this.rootView = rootView;
    this.tvFanDealsHour = tvFanDealsHour;
    this.tvFanDealsMinute = tvFanDealsMinute;
    this.tvFanDealsSecond = tvFanDealsSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a form with a required parent exists; the layout is always added to an existing parent.
   */
  @NonNull
  public static FanDealsGoodDetailSeckillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent rather than inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent at once
    // and returns parent. The result is not needed, and bind is given parent directly.
    inflater.inflate(R.layout.fan_deals_good_detail_seckill_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FanDealsGoodDetailSeckillLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which ID is reported. If both minute and second views are absent, the hour
      // lookup succeeds and tv_fan_deals_minute is named.
      id = R.id.tv_fan_deals_hour;
      AppCompatTextView tvFanDealsHour = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsHour == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_minute;
      AppCompatTextView tvFanDealsMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsMinute == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_second;
      AppCompatTextView tvFanDealsSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSecond == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns exactly the view that bind searched.
      return new FanDealsGoodDetailSeckillLayoutBinding(rootView, tvFanDealsHour, tvFanDealsMinute,
          tvFanDealsSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
