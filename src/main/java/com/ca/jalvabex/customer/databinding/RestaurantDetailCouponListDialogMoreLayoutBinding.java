/*
 * Holds the restaurant_detail_coupon_list_dialog_more_layout tree and its one required text view,
 * tv_coupon_more. The inflate overloads build the tree and hand it to bind. bind checks for that
 * view and casts the root to LinearLayout before constructing the immutable binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailCouponListDialogMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCouponMore;

  private RestaurantDetailCouponListDialogMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCouponMore) {
    this.rootView = rootView;
    this.tvCouponMore = tvCouponMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailCouponListDialogMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters. The addView below attaches it only when asked, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.restaurant_detail_coupon_list_dialog_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the failure message can only name tv_coupon_more. A root that is not
      // a LinearLayout fails at the cast below instead.
      id = R.id.tv_coupon_more;
      AppCompatTextView tvCouponMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMore == null) {
        break missingId;
      }

      return new RestaurantDetailCouponListDialogMoreLayoutBinding((LinearLayout) rootView,
          tvCouponMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
