/*
 * Wraps the redeem-failure prompt item, whose whole layout is a single AppCompatTextView returned
 * by getRoot. Both inflate overloads end in bind, which casts the given root without checking its
 * type, so a root of any other class fails with a ClassCastException.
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

public final class CouponListRedeemFailurePromptItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CouponListRedeemFailurePromptItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListRedeemFailurePromptItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListRedeemFailurePromptItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the view from parent's layout
    // params while attaching is done below instead, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.coupon_list_redeem_failure_prompt_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListRedeemFailurePromptItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CouponListRedeemFailurePromptItemLayoutBinding((AppCompatTextView) rootView);
  }
}
