/*
 * Gives typed access to the views of one redeem-coupon item, whose root is a ConstraintLayout.
 * Both inflate overloads create the layout unattached and then call bind on the new root; the
 * one-argument form passes no parent and no attaching. bind finds the four required children in
 * order, stops at the first missing id and reports its resource name, and casts the root to
 * ConstraintLayout only once every child is found.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsRedeemCouponItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final AppCompatTextView tvCouponDesc;

  @NonNull
  public final AppCompatTextView tvCouponValue;

  @NonNull
  public final AppCompatTextView tvPoints;

  private RestaurantPointsRedeemCouponItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCoupon, @NonNull AppCompatTextView tvCouponDesc,
      @NonNull AppCompatTextView tvCouponValue, @NonNull AppCompatTextView tvPoints) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponValue = tvCouponValue;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsRedeemCouponItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsRedeemCouponItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent's layout params for the root
    // while leaving the add to the next step; a null parent is allowed here.
    View root = inflater.inflate(R.layout.restaurant_points_redeem_coupon_item_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsRedeemCouponItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      AppCompatTextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      AppCompatTextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // lookups have all succeeded.
      return new RestaurantPointsRedeemCouponItemViewLayoutBinding((ConstraintLayout) rootView,
          llCoupon, tvCouponDesc, tvCouponValue, tvPoints);
    }
    // getResourceName gives a package:type/entry string, so a missing tv_coupon_value yields a
    // message ending in id/tv_coupon_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
