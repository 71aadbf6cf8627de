/*
 * Wraps an item layout whose root is itself a CouponListItemView, so the binding holds only that
 * root and exposes it with its specific type through getRoot. Both inflate overloads inflate
 * detached and then hand the result to bind, which casts it.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.coupon.R;

import com.ca.jalvabex.coupon.view.widgets.CouponListItemView;

/**
 * 每一条优惠券信息区域
 */
public final class CouponListItemV2Binding implements ViewBinding {
  @NonNull
  private final CouponListItemView rootView;

  private CouponListItemV2Binding(@NonNull CouponListItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CouponListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take the root's layout params from
    // parent. Attachment is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException rather than the
    // NullPointerException above.
    return new CouponListItemV2Binding((CouponListItemView) rootView);
  }
}
