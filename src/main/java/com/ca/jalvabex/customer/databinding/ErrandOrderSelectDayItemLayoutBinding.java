/*
 * Binds a day item whose LinearLayout root holds a single text view. inflate(inflater) forwards to
 * the three-argument form with no parent and no attaching; that form inflates detached, adds the
 * root to the parent only when asked, and calls bind. bind finds the text view by id and casts the
 * root to LinearLayout.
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

public final class ErrandOrderSelectDayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelectTimeDay;

  private ErrandOrderSelectDayItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSelectTimeDay) {
    this.rootView = rootView;
    this.tvSelectTimeDay = tvSelectTimeDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderSelectDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderSelectDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, if given, supplies layout parameters while the
    // root is added, or not, by the check below.
    View root = inflater.inflate(R.layout.errand_order_select_day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderSelectDayItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_select_time_day;
      AppCompatTextView tvSelectTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ErrandOrderSelectDayItemLayoutBinding((LinearLayout) rootView, tvSelectTimeDay);
    }
    // With only one lookup, a failure here always names tv_select_time_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
