/*
 * Binds the views of order_pay_success_detail_header_layout to fields, for a layout whose views
 * are inflated straight into a parent the caller supplies instead of under a root of their own.
 * inflate adds the views to that parent and then runs bind on the parent, so the binding's root is
 * the caller's container. bind can also be used on a container that already holds these views. The
 * instance keeps no state beyond the references.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llActivityAds;

  @NonNull
  public final PursuitRestaurantWidget pursuitLayout;

  @NonNull
  public final AppCompatTextView tvArriveTime;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  private OrderPaySuccessDetailHeaderLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llActivityAds,
      @NonNull PursuitRestaurantWidget pursuitLayout, @NonNull AppCompatTextView tvArriveTime,
      @NonNull AppCompatTextView tvOrderDetail, @NonNull AppCompatTextView tvOrderStatus) {
    this.rootView = rootView;
    this.llActivityAds = llActivityAds;
    this.pursuitLayout = pursuitLayout;
    this.tvArriveTime = tvArriveTime;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a NullPointerException. There is no overload without a parent, since the views are added
    // directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, which is why bind is given
    // parent and not a view from this layout.
    inflater.inflate(R.layout.order_pay_success_detail_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPaySuccessDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_activity_ads;
      LinearLayoutCompat llActivityAds = ViewBindings.findChildViewById(rootView, id);
      if (llActivityAds == null) {
        break missingId;
      }

      id = R.id.pursuit_layout;
      PursuitRestaurantWidget pursuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (pursuitLayout == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      AppCompatTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      AppCompatTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new OrderPaySuccessDetailHeaderLayoutBinding(rootView, llActivityAds, pursuitLayout,
          tvArriveTime, tvOrderDetail, tvOrderStatus);
    }
    // id still holds the lookup that failed. For example, if the first two views are found and
    // tv_arrive_time is not, id is R.id.tv_arrive_time and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
