/*
 * Binds the take-out address card: an error LinearLayout, an OrderCreateAddressMapZhCardView,
 * title and full-address texts, an arrow icon, and the user's name and mobile texts. inflate
 * attaches the layout into the given parent and then binds that parent, so the parent is the root
 * every lookup searches. bind checks seven ids in a fixed order and throws with the resource name
 * of the first absent one; it returns a binding only when every view is present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateAddressMapZhCardView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTakeOutAddressCardLayoutBinding implements ViewBinding {
  /**
   * Holds the caller's parent after inflate; it is not a view from this layout, so getRoot returns
   * a container the caller already owns.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so the view under address_error_layout must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout addressErrorLayout;

  /**
   * A custom view class from the orders create package; the layout must use this class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final OrderCreateAddressMapZhCardView addressMapView;

  @NonNull
  public final AppCompatTextView addressTitleTv;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView fullAddressTv;

  @NonNull
  public final AppCompatTextView tvAddressUserMobile;

  @NonNull
  public final AppCompatTextView tvAddressUserName;

  private OrderCreateTakeOutAddressCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout addressErrorLayout,
      @NonNull OrderCreateAddressMapZhCardView addressMapView,
      @NonNull AppCompatTextView addressTitleTv, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView fullAddressTv, @NonNull AppCompatTextView tvAddressUserMobile,
      @NonNull AppCompatTextView tvAddressUserName) {
    this.rootView = rootView;
    this.addressErrorLayout = addressErrorLayout;
    this.addressMapView = addressMapView;
    this.addressTitleTv = addressTitleTv;
    this.arrowIcon = arrowIcon;
    this.fullAddressTv = fullAddressTv;
    this.tvAddressUserMobile = tvAddressUserMobile;
    this.tvAddressUserName = tvAddressUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTakeOutAddressCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the non-null annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_take_out_address_card_layout, parent);
    // parent is passed because the inflated views now live inside it and inflate's return value is
    // not kept.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTakeOutAddressCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address_error_layout;
      LinearLayout addressErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorLayout == null) {
        break missingId;
      }

      id = R.id.address_map_view;
      // findChildViewById returns a generic type, so the cast to the custom class happens at this
      // assignment; a different class here raises ClassCastException rather than the missing-view
      // exception.
      OrderCreateAddressMapZhCardView addressMapView = ViewBindings.findChildViewById(rootView, id);
      if (addressMapView == null) {
        break missingId;
      }

      id = R.id.address_title_tv;
      AppCompatTextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.full_address_tv;
      AppCompatTextView fullAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTv == null) {
        break missingId;
      }

      // Mobile is checked before name, so if both are missing, the error names
      // tv_address_user_mobile.
      id = R.id.tv_address_user_mobile;
      AppCompatTextView tvAddressUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_address_user_name;
      AppCompatTextView tvAddressUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressUserName == null) {
        break missingId;
      }

      // Constructor arguments are matched by position, and several share the AppCompatTextView
      // type, so swapping two would still compile but bind the wrong views to the fields.
      return new OrderCreateTakeOutAddressCardLayoutBinding(rootView, addressErrorLayout,
          addressMapView, addressTitleTv, arrowIcon, fullAddressTv, tvAddressUserMobile,
          tvAddressUserName);
    }
    // Produces a package:type/entry name; for example, with only the arrow icon missing, the
    // message ends with the arrow_icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
