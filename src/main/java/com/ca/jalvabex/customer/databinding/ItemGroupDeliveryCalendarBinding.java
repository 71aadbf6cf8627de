/*
 * Holds typed references to the views of the item_group_delivery_calendar layout under a
 * RelativeLayout root. The root doubles as bgChooseDay, and three child views are looked up by id
 * in a fixed order. A missing view is reported by resource name in a NullPointerException instead
 * of producing a binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemGroupDeliveryCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout bgChooseDay;

  @NonNull
  public final ImageView ivSignChooseDay;

  @NonNull
  public final TextView tvDayChooseDay;

  @NonNull
  public final TextView tvWeekChooseDay;

  private ItemGroupDeliveryCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgChooseDay, @NonNull ImageView ivSignChooseDay,
      @NonNull TextView tvDayChooseDay, @NonNull TextView tvWeekChooseDay) {
    this.rootView = rootView;
    this.bgChooseDay = bgChooseDay;
    this.ivSignChooseDay = ivSignChooseDay;
    this.tvDayChooseDay = tvDayChooseDay;
    this.tvWeekChooseDay = tvWeekChooseDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDeliveryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDeliveryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching LayoutParams; attaching by hand keeps the returned view
    // as the new root for bind.
    View root = inflater.inflate(R.layout.item_group_delivery_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDeliveryCalendarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed for the background because it is the root. A root that is not a
      // RelativeLayout fails here with ClassCastException before any child lookup runs.
      RelativeLayout bgChooseDay = (RelativeLayout) rootView;

      // Lookups run in order and stop at the first miss. If tv_day_choose_day and
      // tv_week_choose_day are both absent, id holds R.id.tv_day_choose_day at the break, and only
      // that view is named.
      id = R.id.iv_sign_choose_day;
      ImageView ivSignChooseDay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignChooseDay == null) {
        break missingId;
      }

      id = R.id.tv_day_choose_day;
      TextView tvDayChooseDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayChooseDay == null) {
        break missingId;
      }

      id = R.id.tv_week_choose_day;
      TextView tvWeekChooseDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekChooseDay == null) {
        break missingId;
      }

      return new ItemGroupDeliveryCalendarBinding((RelativeLayout) rootView, bgChooseDay,
          ivSignChooseDay, tvDayChooseDay, tvWeekChooseDay);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
