/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent and exposes its
 * single RecyclerView. inflate adds the layout's children to the parent and then binds the parent
 * itself, so getRoot returns that parent.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

public final class WalletRechargeGiftMultipleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCouponView;

  private WalletRechargeGiftMultipleViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvCouponView) {
    this.rootView = rootView;
    this.rvCouponView = rvCouponView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeGiftMultipleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since callers that ignore annotations can still pass null despite
    // @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wallet_recharge_gift_multiple_view, parent);
    // The parent, not a view inflated from the layout, becomes the root that is searched for
    // rv_coupon_view.
    return bind(parent);
  }

  @NonNull
  public static WalletRechargeGiftMultipleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_coupon_view;
      RecyclerView rvCouponView = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponView == null) {
        break missingId;
      }

      // There is no cast here, so any View whose descendants include rv_coupon_view can be bound.
      return new WalletRechargeGiftMultipleViewBinding(rootView, rvCouponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
