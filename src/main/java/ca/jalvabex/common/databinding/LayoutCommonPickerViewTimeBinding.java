/*
 * Binds layout_common_picker_view_time: a LinearLayout root holding six WheelView fields (year,
 * month, day, hour, min, second), a nested LinearLayout and two TextViews. Both inflate overloads
 * inflate the layout and hand its root to bind, which resolves all nine children by id before
 * creating the object. The private constructor is reached only from bind, so every non-root field
 * of any instance is non-null. A missing child raises NullPointerException naming its resource id.
 */
package ca.jalvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.R;

import com.library.kit.wheelView.view.WheelView;

public final class LayoutCommonPickerViewTimeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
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

  private LayoutCommonPickerViewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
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
  public static LayoutCommonPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that matching layout params are created, but attaching is done
    // separately with addView so that the layout root, not the parent, is returned. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_common_picker_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPickerViewTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, not in screen order. When several views
      // are missing, only the first in this sequence, starting with day, is reported, because each
      // id is stored before its lookup and the block is left on the first null.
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

      // ClassCastException is thrown here if rootView is not a LinearLayout.
      return new LayoutCommonPickerViewTimeBinding((LinearLayout) rootView, day, hour, min, month,
          second, timepicker, tvCancelPickerView, tvFinishPickerView, year);
    }
    // Only reached through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
