/*
 * Binds the coupon unavailability card, whose one tracked view is a text view. inflate adds the
 * layout's content to a parent the caller supplies and binds that parent, so the parent becomes
 * the root. bind throws a NullPointerException carrying the resource name of the ID when the text
 * view is absent.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponListItemNotUseReasonCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCouponsUnavailabilityReason;

  private CouponListItemNotUseReasonCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCouponsUnavailabilityReason) {
    this.rootView = rootView;
    this.tvCouponsUnavailabilityReason = tvCouponsUnavailabilityReason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because the two-argument inflate call attaches the content to it; the
   * inflater's return value is not used.
   */
  @NonNull
  public static CouponListItemNotUseReasonCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coupon_list_item_not_use_reason_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponListItemNotUseReasonCardLayoutBinding bind(@NonNull View rootView) {
    // The root itself is not checked; only the child ID is looked up, and on failure its resource
    // name goes into the exception message.
    int id = R.id.tv_coupons_unavailability_reason;
    AppCompatTextView tvCouponsUnavailabilityReason = ViewBindings.findChildViewById(rootView, id);
    if (tvCouponsUnavailabilityReason == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CouponListItemNotUseReasonCardLayoutBinding(rootView, tvCouponsUnavailabilityReason);
  }
}
