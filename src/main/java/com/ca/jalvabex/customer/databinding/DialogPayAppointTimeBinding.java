/*
 * Binds dialog_pay_appoint_time, a LinearLayout root holding two RecyclerViews and a TextView.
 * inflate creates the views and hands the root to bind. bind resolves rv_date_appoint_time,
 * rv_time_slot_appoint_time and tv_title_appoint_time in that order, and returns a binding only
 * when all three exist. The binding only holds references; no adapter or layout manager is set on
 * either list here.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogPayAppointTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDateAppointTime;

  @NonNull
  public final RecyclerView rvTimeSlotAppointTime;

  @NonNull
  public final TextView tvTitleAppointTime;

  private DialogPayAppointTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDateAppointTime, @NonNull RecyclerView rvTimeSlotAppointTime,
      @NonNull TextView tvTitleAppointTime) {
    this.rootView = rootView;
    this.rvDateAppointTime = rvDateAppointTime;
    this.rvTimeSlotAppointTime = rvTimeSlotAppointTime;
    this.tvTitleAppointTime = tvTitleAppointTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only determines layout parameters; attaching is left to the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_appoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAppointTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_date_appoint_time;
      // The result is assigned to a RecyclerView variable, so a view of another class under this
      // id makes bind throw ClassCastException rather than break out of the block.
      RecyclerView rvDateAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDateAppointTime == null) {
        break missingId;
      }

      id = R.id.rv_time_slot_appoint_time;
      RecyclerView rvTimeSlotAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlotAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_title_appoint_time;
      TextView tvTitleAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppointTime == null) {
        break missingId;
      }

      return new DialogPayAppointTimeBinding((LinearLayout) rootView, rvDateAppointTime,
          rvTimeSlotAppointTime, tvTitleAppointTime);
    }
    // Turns the id left by the failed lookup into its resource name; for example, a missing title
    // reports the tv_title_appoint_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
