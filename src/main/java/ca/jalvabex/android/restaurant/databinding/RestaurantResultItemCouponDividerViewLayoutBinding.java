/*
 * Binds a layout of a dashed divider and two image views inflated directly into a required parent.
 * inflate attaches the children and calls bind with the parent, so the parent becomes the root.
 * bind finds dash_line, then iv_left_round, then iv_right_round, and returns a binding only when
 * all three are present.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.common.widgets.DashDividerView;

public final class RestaurantResultItemCouponDividerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DashDividerView dashLine;

  @NonNull
  public final AppCompatImageView ivLeftRound;

  @NonNull
  public final AppCompatImageView ivRightRound;

  private RestaurantResultItemCouponDividerViewLayoutBinding(@NonNull View rootView,
      @NonNull DashDividerView dashLine, @NonNull AppCompatImageView ivLeftRound,
      @NonNull AppCompatImageView ivRightRound) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.ivLeftRound = ivLeftRound;
    this.ivRightRound = ivRightRound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantResultItemCouponDividerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is checked by hand because the annotation alone does not stop a null being passed
    // in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent adds the layout's children to it, which is why the returned
    // view is ignored.
    inflater.inflate(R.layout.restaurant_result_item_coupon_divider_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantResultItemCouponDividerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break carries the missing view's id to the
    // exception. For example, if only iv_right_round is absent, the first two succeed and the
    // message names iv_right_round.
    missingId: {
      id = R.id.dash_line;
      DashDividerView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_left_round;
      AppCompatImageView ivLeftRound = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRound == null) {
        break missingId;
      }

      id = R.id.iv_right_round;
      AppCompatImageView ivRightRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRound == null) {
        break missingId;
      }

      return new RestaurantResultItemCouponDividerViewLayoutBinding(rootView, dashLine, ivLeftRound,
          ivRightRound);
    }
    // The message joins a fixed prefix with the resolved resource name, e.g. ending in the
    // dash_line name when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
