/*
 * Binds the item_appoint_time_minute resource: a LinearLayout root with two image views, two text
 * views and a plain View. inflate creates the tree and delegates to bind. bind looks up the five
 * children in a fixed order and constructs the holder only when all five were found. A missing
 * child stops bind with a NullPointerException that reports the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemAppointTimeMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRapidDelivery;

  @NonNull
  public final ImageView ivSelectedIconAppointTime;

  @NonNull
  public final TextView tvAppointTimeTitleMinute;

  @NonNull
  public final TextView tvDescribeAppointTime;

  /**
   * Typed only as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View vLineAppointTime;

  private ItemAppointTimeMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRapidDelivery, @NonNull ImageView ivSelectedIconAppointTime,
      @NonNull TextView tvAppointTimeTitleMinute, @NonNull TextView tvDescribeAppointTime,
      @NonNull View vLineAppointTime) {
    // Private, so bind is the only way to create an instance, and bind passes only non-null views.
    this.rootView = rootView;
    this.ivRapidDelivery = ivRapidDelivery;
    this.ivSelectedIconAppointTime = ivSelectedIconAppointTime;
    this.tvAppointTimeTitleMinute = tvAppointTimeTitleMinute;
    this.tvDescribeAppointTime = tvDescribeAppointTime;
    this.vLineAppointTime = vLineAppointTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointTimeMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointTimeMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params. Passing true
    // with a null parent makes the addView step below throw.
    View root = inflater.inflate(R.layout.item_appoint_time_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointTimeMinuteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Children are searched in this order: rapid delivery icon, selected icon, minute title,
    // description, line. For example, with both the description and the line missing, the
    // exception names tv_describe_appoint_time.
    missingId: {
      id = R.id.iv_rapid_delivery;
      ImageView ivRapidDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivRapidDelivery == null) {
        break missingId;
      }

      id = R.id.iv_selected_icon_appoint_time;
      ImageView ivSelectedIconAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIconAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_title_minute;
      TextView tvAppointTimeTitleMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTitleMinute == null) {
        break missingId;
      }

      id = R.id.tv_describe_appoint_time;
      TextView tvDescribeAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeAppointTime == null) {
        break missingId;
      }

      id = R.id.v_line_appoint_time;
      View vLineAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (vLineAppointTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException, even
      // though all child lookups succeeded.
      return new ItemAppointTimeMinuteBinding((LinearLayout) rootView, ivRapidDelivery,
          ivSelectedIconAppointTime, tvAppointTimeTitleMinute, tvDescribeAppointTime,
          vLineAppointTime);
    }
    // Java accepts reading id here because each of the five breaks comes right after id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
