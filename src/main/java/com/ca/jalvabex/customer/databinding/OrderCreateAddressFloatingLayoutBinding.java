/*
 * Binds an address layout inflated straight into a required parent to four views: an image label
 * and text views for the detail, mobile and name. inflate adds the layout's views to parent and
 * then binds parent, which becomes the root returned by getRoot. bind searches for each id in a
 * fixed order. The first id it cannot find is turned into its resource name and thrown as a
 * NullPointerException.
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

public final class OrderCreateAddressFloatingLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received, usually the container passed to inflate, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddressLabel;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  @NonNull
  public final AppCompatTextView tvAddressUserMobile;

  @NonNull
  public final AppCompatTextView tvAddressUserName;

  private OrderCreateAddressFloatingLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAddressLabel, @NonNull AppCompatTextView tvAddressDetail,
      @NonNull AppCompatTextView tvAddressUserMobile,
      @NonNull AppCompatTextView tvAddressUserName) {
    this.rootView = rootView;
    this.ivAddressLabel = ivAddressLabel;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressUserMobile = tvAddressUserMobile;
    this.tvAddressUserName = tvAddressUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAddressFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since this layout needs a parent to inflate into and there
    // is no overload without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout's views to it.
    inflater.inflate(R.layout.order_create_address_floating_layout, parent);
    // Searches from parent, so a child parent already held with the same id as one of these views
    // would be returned first.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateAddressFloatingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_address_label;
      // The typed assignment casts the found view. A wrong class for this id fails with
      // ClassCastException, not the missing-id error.
      AppCompatImageView ivAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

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

      // Runs only when all four lookups returned views.
      return new OrderCreateAddressFloatingLayoutBinding(rootView, ivAddressLabel, tvAddressDetail,
          tvAddressUserMobile, tvAddressUserName);
    }
    // id still holds the lookup that failed, because each break happens right after its own id was
    // stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
