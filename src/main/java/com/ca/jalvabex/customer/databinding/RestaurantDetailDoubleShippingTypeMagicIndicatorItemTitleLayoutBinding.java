/*
 * Binds restaurant_detail_double_shipping_type_magic_indicator_item_title_layout, whose views are
 * inflated straight into a parent the caller supplies. The binding's root is therefore that
 * parent, not a view of its own. inflate adds the layout's children to the parent and then calls
 * bind on the parent. bind looks up the three AppCompatTextView children by id, in the order desc,
 * tag, tile, and throws naming the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDoubleShippingTypeDesc;

  @NonNull
  public final AppCompatTextView tvDoubleShippingTypeTag;

  @NonNull
  public final AppCompatTextView tvDoubleShippingTypeTile;

  private RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding(
      @NonNull View rootView, @NonNull AppCompatTextView tvDoubleShippingTypeDesc,
      @NonNull AppCompatTextView tvDoubleShippingTypeTag,
      @NonNull AppCompatTextView tvDoubleShippingTypeTile) {
    this.rootView = rootView;
    this.tvDoubleShippingTypeDesc = tvDoubleShippingTypeDesc;
    this.tvDoubleShippingTypeTag = tvDoubleShippingTypeTag;
    this.tvDoubleShippingTypeTile = tvDoubleShippingTypeTile;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container that was passed to inflate or bind, not a view created from this
    // layout.
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout content is added directly to parent, so no detached form exists. A null parent is
    // rejected here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are already children of
    // parent when bind searches it.
    inflater.inflate(R.layout.restaurant_detail_double_shipping_type_magic_indicator_item_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break reports exactly the view that failed.
      id = R.id.tv_double_shipping_type_desc;
      AppCompatTextView tvDoubleShippingTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleShippingTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_double_shipping_type_tag;
      AppCompatTextView tvDoubleShippingTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleShippingTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_double_shipping_type_tile;
      AppCompatTextView tvDoubleShippingTypeTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleShippingTypeTile == null) {
        break missingId;
      }

      // rootView is not cast, so any View, and in practice any ViewGroup holding these ids, is
      // accepted as the root.
      return new RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding(rootView,
          tvDoubleShippingTypeDesc, tvDoubleShippingTypeTag, tvDoubleShippingTypeTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
