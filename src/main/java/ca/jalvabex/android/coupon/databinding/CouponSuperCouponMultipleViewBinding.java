/*
 * Binds the multiple coupon layout, whose only required child is a RecyclerView, into a
 * caller-supplied parent. inflate adds the layout's views into that parent and binds the parent as
 * root. bind throws a NullPointerException naming the id if the RecyclerView cannot be found.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

public final class CouponSuperCouponMultipleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCouponView;

  private CouponSuperCouponMultipleViewBinding(@NonNull View rootView,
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
  public static CouponSuperCouponMultipleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views go directly into parent, which then serves as the binding's root.
    inflater.inflate(R.layout.coupon_super_coupon_multiple_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponSuperCouponMultipleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_coupon_view;
      RecyclerView rvCouponView = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponView == null) {
        break missingId;
      }

      return new CouponSuperCouponMultipleViewBinding(rootView, rvCouponView);
    }
    // This is reached only when rv_coupon_view is absent. The message then ends with that id's
    // "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
