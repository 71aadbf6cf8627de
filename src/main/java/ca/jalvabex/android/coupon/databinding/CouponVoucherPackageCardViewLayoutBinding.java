/*
 * Binds the views of the voucher package card layout. inflate adds the layout's views straight
 * under a caller-supplied parent, then bind finds six required children inside that parent and
 * stores them in final fields. The parent, not a new root, becomes the binding's root, so getRoot
 * returns the container the caller passed in. bind throws a NullPointerException naming the first
 * child id it cannot find.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.common.ui.widgets.coupon.VoucherPackageView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponVoucherPackageCardViewLayoutBinding implements ViewBinding {
  /**
   * The container passed to inflate or bind; it is the parent view, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTitleDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherPackageDesc;

  @NonNull
  public final AppCompatTextView tvVoucherPackageOverlayExplain;

  @NonNull
  public final AppCompatTextView tvVoucherPackageSurpriseDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherTotalPrice;

  @NonNull
  public final VoucherPackageView viewVoucherPackage;

  private CouponVoucherPackageCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvTitleDiscount, @NonNull AppCompatTextView tvVoucherPackageDesc,
      @NonNull AppCompatTextView tvVoucherPackageOverlayExplain,
      @NonNull AppCompatTextView tvVoucherPackageSurpriseDiscount,
      @NonNull AppCompatTextView tvVoucherTotalPrice,
      @NonNull VoucherPackageView viewVoucherPackage) {
    this.rootView = rootView;
    this.tvTitleDiscount = tvTitleDiscount;
    this.tvVoucherPackageDesc = tvVoucherPackageDesc;
    this.tvVoucherPackageOverlayExplain = tvVoucherPackageOverlayExplain;
    this.tvVoucherPackageSurpriseDiscount = tvVoucherPackageSurpriseDiscount;
    this.tvVoucherTotalPrice = tvVoucherTotalPrice;
    this.viewVoucherPackage = viewVoucherPackage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null, because the two-argument inflate attaches the layout's views to
   * it and the lookup then runs over that parent.
   */
  @NonNull
  public static CouponVoucherPackageCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches at once. Calling this again on the same parent adds a
    // second set of views, and bind then returns the first matches in child order.
    inflater.inflate(R.layout.coupon_voucher_package_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponVoucherPackageCardViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view. The lookups
    // run in a fixed order and stop at the first failure.
    int id;
    missingId: {
      id = R.id.tv_title_discount;
      // The search covers everything below rootView, here the whole parent, not only the views
      // this layout added.
      AppCompatTextView tvTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_desc;
      AppCompatTextView tvVoucherPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_overlay_explain;
      AppCompatTextView tvVoucherPackageOverlayExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageOverlayExplain == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_surprise_discount;
      AppCompatTextView tvVoucherPackageSurpriseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageSurpriseDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_total_price;
      AppCompatTextView tvVoucherTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_voucher_package;
      VoucherPackageView viewVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherPackage == null) {
        break missingId;
      }

      return new CouponVoucherPackageCardViewLayoutBinding(rootView, tvTitleDiscount,
          tvVoucherPackageDesc, tvVoucherPackageOverlayExplain, tvVoucherPackageSurpriseDiscount,
          tvVoucherTotalPrice, viewVoucherPackage);
    }
    // Example: if tv_title_discount is found but tv_voucher_package_desc is not, id still holds
    // R.id.tv_voucher_package_desc, and the message ends with its full resource name in the form
    // package:id/tv_voucher_package_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
