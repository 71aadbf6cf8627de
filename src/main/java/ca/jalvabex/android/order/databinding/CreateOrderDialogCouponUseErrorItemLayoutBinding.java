/*
 * Binds a layout whose root is itself a single AppCompatTextView, so bind does no child lookups
 * and cannot fail on a missing ID; tvDesc and the root are the same view object.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CreateOrderDialogCouponUseErrorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  private CreateOrderDialogCouponUseErrorItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrderDialogCouponUseErrorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrderDialogCouponUseErrorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gives the root layout params from the parent but does not attach it; attaching
    // happens next only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.create_order_dialog_coupon_use_error_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrderDialogCouponUseErrorItemLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null root fail
    // with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AppCompatTextView; the
    // same reference is then passed as both root and tvDesc.
    AppCompatTextView tvDesc = (AppCompatTextView) rootView;

    return new CreateOrderDialogCouponUseErrorItemLayoutBinding((AppCompatTextView) rootView,
        tvDesc);
  }
}
