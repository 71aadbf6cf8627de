/*
 * Binds the RecyclerView of share_delivery_calendar_choose_day_view, whose content is inflated
 * into a caller-supplied parent. That parent serves as the root, and bind looks up rvChooseDay
 * beneath it, failing with a NullPointerException carrying the resource name when the id is not
 * found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ShareDeliveryCalendarChooseDayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvChooseDay;

  private ShareDeliveryCalendarChooseDayViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvChooseDay) {
    this.rootView = rootView;
    this.rvChooseDay = rvChooseDay;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDeliveryCalendarChooseDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the parent itself is what bind receives and
    // getRoot returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to it immediately.
    inflater.inflate(R.layout.share_delivery_calendar_choose_day_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShareDeliveryCalendarChooseDayViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.rv_choose_day;
      RecyclerView rvChooseDay = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseDay == null) {
        break missingId;
      }

      return new ShareDeliveryCalendarChooseDayViewBinding(rootView, rvChooseDay);
    }
    // Reached only when rv_choose_day was not found; the id is converted back to its resource name
    // for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
