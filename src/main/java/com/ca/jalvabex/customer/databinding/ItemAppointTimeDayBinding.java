/*
 * Gives typed access to the item_appoint_time_day resource: a RelativeLayout root and a single
 * text view. inflate creates the tree and passes it to bind. bind reuses the root as the
 * RelativeLayout field and looks up only the text view by id. The text view is the only child that
 * can be missing, and its absence raises a NullPointerException with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemAppointTimeDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since the root of this layout carries the id for this
   * field.
   */
  @NonNull
  public final RelativeLayout rlAppointTimeLayoutDay;

  @NonNull
  public final TextView tvAppointTimeTitleDay;

  private ItemAppointTimeDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAppointTimeLayoutDay, @NonNull TextView tvAppointTimeTitleDay) {
    this.rootView = rootView;
    this.rlAppointTimeLayoutDay = rlAppointTimeLayoutDay;
    this.tvAppointTimeTitleDay = tvAppointTimeTitleDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointTimeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointTimeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done after inflation only when requested.
    View root = inflater.inflate(R.layout.item_appoint_time_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointTimeDayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so nothing needs checking and id stays
      // unassigned at this point.
      RelativeLayout rlAppointTimeLayoutDay = (RelativeLayout) rootView;

      id = R.id.tv_appoint_time_title_day;
      TextView tvAppointTimeTitleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTitleDay == null) {
        break missingId;
      }

      return new ItemAppointTimeDayBinding((RelativeLayout) rootView, rlAppointTimeLayoutDay,
          tvAppointTimeTitleDay);
    }
    // The only break follows the assignment of R.id.tv_appoint_time_title_day, so that is always
    // the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
