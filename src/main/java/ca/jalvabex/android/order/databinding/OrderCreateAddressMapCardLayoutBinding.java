/*
 * Holds typed references to an icon image and a map view taken from a map card layout. inflate
 * attaches that layout under a caller-supplied parent and binds against the parent, which then
 * serves as the root. bind finds the icon first and the map view second. It fails with the
 * resource name of whichever lookup returns null first.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class OrderCreateAddressMapCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivMapTopIcon;

  @NonNull
  public final AppcompatMapBoxView mapView;

  private OrderCreateAddressMapCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivMapTopIcon, @NonNull AppcompatMapBoxView mapView) {
    this.rootView = rootView;
    this.ivMapTopIcon = ivMapTopIcon;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAddressMapCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go straight into parent, so the binding has to search parent rather than
    // a separately returned view.
    inflater.inflate(R.layout.order_create_address_map_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateAddressMapCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_map_top_icon;
      AppCompatImageView ivMapTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTopIcon == null) {
        break missingId;
      }

      id = R.id.map_view;
      AppcompatMapBoxView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new OrderCreateAddressMapCardLayoutBinding((View) rootView, ivMapTopIcon, mapView);
    }
    // id keeps the last id tried, so when both views are missing only iv_map_top_icon is reported,
    // because map_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
