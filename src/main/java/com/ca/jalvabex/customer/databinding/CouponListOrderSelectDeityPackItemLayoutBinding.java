/*
 * Wraps the coupon_list_order_select_deity_pack_item_layout resource, whose root element is a
 * CouponListDeityPackCardView, so the binding holds only that root and no child references. Either
 * inflate overload inflates detached, attaches to the parent only when asked, and passes the root
 * to bind. bind rejects null and casts the view to the card type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.coupon.view.widgets.CouponListDeityPackCardView;
import com.ca.jalvabex.customer.R;

public final class CouponListOrderSelectDeityPackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CouponListDeityPackCardView rootView;

  private CouponListOrderSelectDeityPackItemLayoutBinding(
      @NonNull CouponListDeityPackCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CouponListDeityPackCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListOrderSelectDeityPackItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListOrderSelectDeityPackItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the card itself rather than the parent.
    // Attaching happens through addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.coupon_list_order_select_deity_pack_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListOrderSelectDeityPackItemLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", because no child lookup exists that
    // would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails with ClassCastException, so bind only accepts views inflated
    // from this layout.
    return new CouponListOrderSelectDeityPackItemLayoutBinding((CouponListDeityPackCardView) rootView);
  }
}
