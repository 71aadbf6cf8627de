/*
 * Binds the popuwindow_appoint_time resource, rooted in a RelativeLayout, to six required
 * children: the llAppointTime container, two RecyclerViews, a title TextView and two plain View
 * fields. inflate builds the tree and passes it to bind. bind looks up each id in fixed order and
 * constructs the binding only when all succeed; otherwise it throws NullPointerException with the
 * missing id's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PopuwindowAppointTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAppointTime;

  @NonNull
  public final RecyclerView rvDateAppointTime;

  @NonNull
  public final RecyclerView rvTimeSlotAppointTime;

  @NonNull
  public final TextView tvTitleAppointTime;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View vCloseAppointTime;

  @NonNull
  public final View vTopAppointTime;

  private PopuwindowAppointTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAppointTime, @NonNull RecyclerView rvDateAppointTime,
      @NonNull RecyclerView rvTimeSlotAppointTime, @NonNull TextView tvTitleAppointTime,
      @NonNull View vCloseAppointTime, @NonNull View vTopAppointTime) {
    this.rootView = rootView;
    this.llAppointTime = llAppointTime;
    this.rvDateAppointTime = rvDateAppointTime;
    this.rvTimeSlotAppointTime = rvTimeSlotAppointTime;
    this.tvTitleAppointTime = tvTitleAppointTime;
    this.vCloseAppointTime = vCloseAppointTime;
    this.vTopAppointTime = vTopAppointTime;
  }

  /**
   * Returns the root as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, which bind requires; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.popuwindow_appoint_time, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowAppointTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookup order decides what is reported. With rv_date_appoint_time and v_top_appoint_time both
    // missing, the exception names rv_date_appoint_time.
    missingId: {
      id = R.id.ll_appoint_time;
      LinearLayout llAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppointTime == null) {
        break missingId;
      }

      id = R.id.rv_date_appoint_time;
      // Both RecyclerView fields are checked by the assignment cast; a view that is not a
      // RecyclerView under either id throws ClassCastException.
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

      id = R.id.v_close_appoint_time;
      View vCloseAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (vCloseAppointTime == null) {
        break missingId;
      }

      id = R.id.v_top_appoint_time;
      View vTopAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (vTopAppointTime == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all six children were found.
      return new PopuwindowAppointTimeBinding((RelativeLayout) rootView, llAppointTime,
          rvDateAppointTime, rvTimeSlotAppointTime, tvTitleAppointTime, vCloseAppointTime,
          vTopAppointTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
