/*
 * Binds the charge card layout, which holds a coupon card view and a charge RecyclerView, to typed
 * fields. The two-argument inflate adds the layout's children directly to the caller's parent and
 * then binds that parent, so the parent becomes the binding root. bind checks that both child ids
 * exist and throws NullPointerException naming the first one not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderCouponCardView;

public final class ErrandOrderChargeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrandOrderCouponCardView errandCouponView;

  @NonNull
  public final RecyclerView rvChargeList;

  private ErrandOrderChargeCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ErrandOrderCouponCardView errandCouponView, @NonNull RecyclerView rvChargeList) {
    this.rootView = rootView;
    this.errandCouponView = errandCouponView;
    this.rvChargeList = rvChargeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderChargeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children are attached to it and it is then bound
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }    inflater.inflate(R.layout.errand_order_charge_card_view_layout, parent);
    // Binding the parent rather than a returned child works because the two-argument inflate
    // attaches the layout to the parent, so both views are found beneath it.
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderChargeCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.errand_coupon_view;
      // findChildViewById searches only below rootView, so the root itself never matches. The
      // coupon id is checked first, so if both views are absent the error names
      // errand_coupon_view.
      ErrandOrderCouponCardView errandCouponView = ViewBindings.findChildViewById(rootView, id);
      if (errandCouponView == null) {
        break missingId;
      }

      id = R.id.rv_charge_list;
      RecyclerView rvChargeList = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeList == null) {
        break missingId;
      }

      return new ErrandOrderChargeCardViewLayoutBinding(rootView, errandCouponView, rvChargeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
