/*
 * Wraps a one-view layout whose root is itself the sort label text view, so there is no child
 * lookup and getRoot and tvSort return the same object.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponsSortTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSort;

  private CouponsSortTypeItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsSortTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsSortTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attaching is left to the attachToParent flag. The one-argument overload passes a null
    // parent and no attach.
    View root = inflater.inflate(R.layout.coupons_sort_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsSortTypeItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView; any other view type makes this cast throw
    // ClassCastException.
    AppCompatTextView tvSort = (AppCompatTextView) rootView;

    return new CouponsSortTypeItemLayoutBinding((AppCompatTextView) rootView, tvSort);
  }
}
