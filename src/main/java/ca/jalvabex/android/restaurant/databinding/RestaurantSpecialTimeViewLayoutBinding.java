/*
 * Wraps a layout whose root is itself an AppCompatTextView, so the root and the tvSpecialTime
 * field are the same object. The inflate overloads inflate detached and may attach the root to a
 * parent before calling bind. bind does no id lookups.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantSpecialTimeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSpecialTime;

  private RestaurantSpecialTimeViewLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSpecialTime) {
    this.rootView = rootView;
    this.tvSpecialTime = tvSpecialTime;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantSpecialTimeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantSpecialTimeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when parent is given, so the parent only supplies layout params and the
    // flag below decides attachment.
    View root = inflater.inflate(R.layout.restaurant_special_time_view_layout, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantSpecialTimeViewLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is the only failure reported by
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView tvSpecialTime = (AppCompatTextView) rootView;

    return new RestaurantSpecialTimeViewLayoutBinding((AppCompatTextView) rootView, tvSpecialTime);
  }
}
