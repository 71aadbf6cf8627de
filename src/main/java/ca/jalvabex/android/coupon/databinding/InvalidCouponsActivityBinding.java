/*
 * Binds the invalid coupons screen layout: a LinearLayout root holding a custom toolbar and a
 * FrameLayout for the coupon content. inflate creates the root and passes it to bind, which finds
 * both children by id and throws a NullPointerException naming the first one it misses.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class InvalidCouponsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final FrameLayout flCoupons;

  private InvalidCouponsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull FrameLayout flCoupons) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.flCoupons = flCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidCouponsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidCouponsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout params, but it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invalid_coupons_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidCouponsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked first, so if both views are missing the message names cus_title.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.fl_coupons;
      FrameLayout flCoupons = ViewBindings.findChildViewById(rootView, id);
      if (flCoupons == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a LinearLayout.
      return new InvalidCouponsActivityBinding((LinearLayout) rootView, cusTitle, flCoupons);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
