/*
 * Holds typed references to the six views inside landing_fan_deals_goods_seckill_time_item, whose
 * root is a LinearLayout. Both inflate methods end in bind, which finds each child by ID in a
 * fixed order. It then either builds the object or throws, naming the first ID it could not find.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsSeckillTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a different LinearLayout object from the
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llSckillTimeView;

  @NonNull
  public final AppCompatTextView tvSckillTimeHour;

  @NonNull
  public final AppCompatTextView tvSckillTimeMinute;

  @NonNull
  public final AppCompatTextView tvSckillTimeSecond;

  @NonNull
  public final AppCompatTextView tvSckillTimeSubTitle;

  @NonNull
  public final AppCompatTextView tvSckillTimeTitle;

  private LandingFanDealsGoodsSeckillTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSckillTimeView, @NonNull AppCompatTextView tvSckillTimeHour,
      @NonNull AppCompatTextView tvSckillTimeMinute, @NonNull AppCompatTextView tvSckillTimeSecond,
      @NonNull AppCompatTextView tvSckillTimeSubTitle, @NonNull AppCompatTextView tvSckillTimeTitle) {
    this.rootView = rootView;
    this.llSckillTimeView = llSckillTimeView;
    this.tvSckillTimeHour = tvSckillTimeHour;
    this.tvSckillTimeMinute = tvSckillTimeMinute;
    this.tvSckillTimeSecond = tvSckillTimeSecond;
    this.tvSckillTimeSubTitle = tvSckillTimeSubTitle;
    this.tvSckillTimeTitle = tvSckillTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need a container are not applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root. Attaching happens
    // afterwards only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_seckill_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTimeItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break, the exception message names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.ll_sckill_time_view;
      // Lookups run in field order. If several views are missing, only the first one in this
      // sequence is reported.
      LinearLayout llSckillTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llSckillTimeView == null) {
        break missingId;
      }

      id = R.id.tv_sckill_time_hour;
      AppCompatTextView tvSckillTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSckillTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sckill_time_minute;
      AppCompatTextView tvSckillTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSckillTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_sckill_time_second;
      AppCompatTextView tvSckillTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSckillTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_sckill_time_sub_title;
      AppCompatTextView tvSckillTimeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSckillTimeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sckill_time_title;
      AppCompatTextView tvSckillTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSckillTimeTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if bind is given a view of
      // another type.
      return new LandingFanDealsGoodsSeckillTimeItemBinding((LinearLayout) rootView, llSckillTimeView,
          tvSckillTimeHour, tvSckillTimeMinute, tvSckillTimeSecond, tvSckillTimeSubTitle,
          tvSckillTimeTitle);
    }
    // Converts the numeric ID to its resource name so the NullPointerException message is
    // readable, for example naming tv_sckill_time_second when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
