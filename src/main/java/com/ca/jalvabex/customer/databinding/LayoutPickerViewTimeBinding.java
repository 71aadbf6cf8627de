/*
 * Binds layout_picker_view_time, a LinearLayout root with six WheelView fields named year, month,
 * day, hour, min and second, a LinearLayout named timepicker, and cancel and finish text views, to
 * typed fields. Either inflate overload builds the tree and passes it to bind, or a caller binds
 * an existing tree. bind resolves nine ids in a fixed order, constructs the holder only when every
 * one is found, and otherwise throws a NullPointerException naming the first id missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.library.kit.wheelView.view.WheelView;

public final class LayoutPickerViewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancelPickerView;

  @NonNull
  public final TextView tvFinishPickerView;

  @NonNull
  public final WheelView year;

  /**
   * The wheels are passed in alphabetical order of their names, so year comes last rather than
   * first; since all six share the WheelView type, a swapped argument would still compile and
   * silently bind the wrong column.
   */
  private LayoutPickerViewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancelPickerView, @NonNull TextView tvFinishPickerView,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancelPickerView = tvCancelPickerView;
    this.tvFinishPickerView = tvFinishPickerView;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied as layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params while attach stays false; the manual addView follows,
    // and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_picker_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerViewTimeBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // Lookups follow the same alphabetical order, so with both month and year missing the message
    // names month, which is checked fourth, while year is checked last.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel_picker_view;
      TextView tvCancelPickerView = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPickerView == null) {
        break missingId;
      }

      id = R.id.tv_finish_picker_view;
      TextView tvFinishPickerView = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPickerView == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All nine views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new LayoutPickerViewTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
          timepicker, tvCancelPickerView, tvFinishPickerView, year);
    }
    // The failing id is turned into its package:type/entry name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
