/*
 * Binds a pick-up address card made of an arrow icon, an address-info container and two text
 * views, one for the business address and one for a detail address. inflate puts the layout's
 * views into the passed parent and returns a binding rooted at that parent. bind can also be used
 * on any view that already holds these children. Lookups go in a fixed order, and the first absent
 * ID stops binding with a NullPointerException naming it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreatePickUpAddressCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayoutCompat llAddressInfo;

  @NonNull
  public final AppCompatTextView tvBusinessAddress;

  @NonNull
  public final AppCompatTextView tvDetailAddress;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private OrderCreatePickUpAddressCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull LinearLayoutCompat llAddressInfo,
      @NonNull AppCompatTextView tvBusinessAddress, @NonNull AppCompatTextView tvDetailAddress) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.llAddressInfo = llAddressInfo;
    this.tvBusinessAddress = tvBusinessAddress;
    this.tvDetailAddress = tvDetailAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePickUpAddressCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pick_up_address_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePickUpAddressCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout that has arrow_icon and ll_address_info but lacks tv_business_address
    // makes the third check break out. The message then names tv_business_address, and
    // tv_detail_address is never searched.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayoutCompat llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_business_address;
      AppCompatTextView tvBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      AppCompatTextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      return new OrderCreatePickUpAddressCardLayoutBinding(rootView, arrowIcon, llAddressInfo,
          tvBusinessAddress, tvDetailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
