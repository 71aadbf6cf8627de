/*
 * Binds the restaurant_detail_coupon_list_dialog_title_layout tree, a ConstraintLayout root
 * holding two required text views, count_tv and title_tv. Callers get an instance from an inflate
 * overload or by passing an already inflated tree to bind. Both routes end in bind's lookups,
 * which either find both views or throw.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailCouponListDialogTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private RestaurantDetailCouponListDialogTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailCouponListDialogTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left unattached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so the root is added to parent only after
    // inflation. When it is true, parent must not be null.
    View root = inflater.inflate(R.layout.restaurant_detail_coupon_list_dialog_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // count_tv is checked first, so when both views are missing the error names count_tv. The
      // message uses the resource name of whichever ID id holds at the break.
      id = R.id.count_tv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new RestaurantDetailCouponListDialogTitleLayoutBinding((ConstraintLayout) rootView,
          countTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
