/*
 * Inflates the coupon_list_order_select_title_item_layout resource and keeps its LinearLayout root
 * plus two AppCompatTextView children from the app's own widgets package. Both inflate overloads
 * funnel into bind, which looks up the count view first and then the title view. If either lookup
 * fails, bind throws a NullPointerException naming the missing id. Instances come only from bind,
 * so both child fields are non-null.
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

public final class CouponListOrderSelectTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCouponCount;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  private CouponListOrderSelectTitleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCouponCount, @NonNull AppCompatTextView tvCouponTitle) {
    this.rootView = rootView;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListOrderSelectTitleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListOrderSelectTitleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the root, not the parent, is returned. addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_list_order_select_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListOrderSelectTitleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the shared error path can report exactly which view
    // was absent. For example, a layout without tv_coupon_title reaches the throw with id equal to
    // R.id.tv_coupon_title.
    missingId: {
      id = R.id.tv_coupon_count;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of a different class throws ClassCastException rather than taking
      // the missing-id path.
      AppCompatTextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new CouponListOrderSelectTitleItemLayoutBinding((LinearLayout) rootView, tvCouponCount,
          tvCouponTitle);
    }
    // getResourceName gives the full "package:id/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_coupon_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
