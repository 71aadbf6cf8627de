/*
 * Wraps the single LinearLayoutCompat root of the bottom-sheet top item layout; there are no child
 * views to look up by ID, so bind only checks for null and casts.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantDetailStatusBottomSheetTopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private RestaurantDetailStatusBottomSheetTopItemLayoutBinding(
      @NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetTopItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetTopItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.restaurant_detail_status_bottom_sheet_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetTopItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; a root of any type other
    // than LinearLayoutCompat fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantDetailStatusBottomSheetTopItemLayoutBinding((LinearLayoutCompat) rootView);
  }
}
