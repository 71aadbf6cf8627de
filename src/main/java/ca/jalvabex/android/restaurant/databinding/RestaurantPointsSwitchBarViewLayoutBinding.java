/*
 * Binds a layout whose root view is itself the only bound view, a MagicIndicator. inflate creates
 * the root unattached, adds it to parent if asked, and passes it to bind, which does no id lookup
 * at all.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.library.kit.indicator.MagicIndicator;

public final class RestaurantPointsSwitchBarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator pointsSwitchBar;

  private RestaurantPointsSwitchBarViewLayoutBinding(@NonNull MagicIndicator rootView,
      @NonNull MagicIndicator pointsSwitchBar) {
    this.rootView = rootView;
    this.pointsSwitchBar = pointsSwitchBar;
  }

  @Override
  @NonNull
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsSwitchBarViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsSwitchBarViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_points_switch_bar_view_layout, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsSwitchBarViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched for, so a root of another type throws
    // ClassCastException; pointsSwitchBar and getRoot return the same object.
    MagicIndicator pointsSwitchBar = (MagicIndicator) rootView;

    return new RestaurantPointsSwitchBarViewLayoutBinding((MagicIndicator) rootView, pointsSwitchBar);
  }
}
