/*
 * Binds the redeem-coupon list layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. inflate builds the layout unattached, optionally adds it to parent, then
 * calls bind, which looks up the list by id and throws a NullPointerException naming that id if it
 * is absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantPointsRedeemCouponViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCouponView;

  private RestaurantPointsRedeemCouponViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCouponView) {
    this.rootView = rootView;
    this.rvCouponView = rvCouponView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsRedeemCouponViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsRedeemCouponViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_points_redeem_coupon_view_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsRedeemCouponViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the id named in the error message can only be rv_coupon_view.
      id = R.id.rv_coupon_view;
      RecyclerView rvCouponView = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponView == null) {
        break missingId;
      }

      // The cast happens only after the child is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new RestaurantPointsRedeemCouponViewLayoutBinding((ConstraintLayout) rootView,
          rvCouponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
