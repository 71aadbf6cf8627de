/*
 * Holds typed references to the three required views of the proxy pay card: a label text, an image
 * view and a title text. inflate attaches the layout's views to the given parent and binds that
 * parent. bind resolves the IDs in turn and throws for the first that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateProxyPayCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Public and final: callers reach the view directly, and the reference cannot be reassigned
   * after bind.
   */
  @NonNull
  public final AppCompatTextView payAgencyLabelTv;

  @NonNull
  public final AppCompatImageView payAgencyShareIv;

  @NonNull
  public final AppCompatTextView payAgencyTitleTv;

  private OrderCreateProxyPayCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView payAgencyLabelTv, @NonNull AppCompatImageView payAgencyShareIv,
      @NonNull AppCompatTextView payAgencyTitleTv) {
    this.rootView = rootView;
    this.payAgencyLabelTv = payAgencyLabelTv;
    this.payAgencyShareIv = payAgencyShareIv;
    this.payAgencyTitleTv = payAgencyTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateProxyPayCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guarded before inflate so a null parent never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_proxy_pay_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateProxyPayCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block and falls through to the throw below, skipping the
    // constructor, so no half-filled holder is ever built.
    missingId: {
      id = R.id.pay_agency_label_tv;
      AppCompatTextView payAgencyLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (payAgencyLabelTv == null) {
        break missingId;
      }

      id = R.id.pay_agency_share_iv;
      AppCompatImageView payAgencyShareIv = ViewBindings.findChildViewById(rootView, id);
      if (payAgencyShareIv == null) {
        break missingId;
      }

      id = R.id.pay_agency_title_tv;
      AppCompatTextView payAgencyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payAgencyTitleTv == null) {
        break missingId;
      }

      return new OrderCreateProxyPayCardViewLayoutBinding(rootView, payAgencyLabelTv,
          payAgencyShareIv, payAgencyTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, for example the one for pay_agency_share_iv
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
