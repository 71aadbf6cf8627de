/*
 * Wraps the user tag item layout, whose root is a single TextView, so binding is only a null check
 * and a cast with no child lookups.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantEvaluateUserTagItemLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, typed as TextView so callers can set the tag text through getRoot
   * directly.
   */
  @NonNull
  private final TextView rootView;

  private RestaurantEvaluateUserTagItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateUserTagItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateUserTagItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below handles attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_evaluate_user_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateUserTagItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a TextView.
    return new RestaurantEvaluateUserTagItemLayoutBinding((TextView) rootView);
  }
}
