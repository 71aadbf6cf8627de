/*
 * Binds a shipping-type tab item's two text views, ivCornerMark and labelTv. inflate adds the
 * layout's views to the given parent and binds against that parent, and bind resolves the two ids
 * in order and throws on the first one it cannot find.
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

public final class OrderCreateShippingTypeTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as a text view, so whatever the layout places under iv_corner_mark must be this
   * AppCompatTextView class or extend it.
   */
  @NonNull
  public final AppCompatTextView ivCornerMark;

  @NonNull
  public final AppCompatTextView labelTv;

  private OrderCreateShippingTypeTabItemLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView ivCornerMark, @NonNull AppCompatTextView labelTv) {
    this.rootView = rootView;
    this.ivCornerMark = ivCornerMark;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateShippingTypeTabItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the annotation alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_shipping_type_tab_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateShippingTypeTabItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_corner_mark;
      AppCompatTextView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.label_tv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field of the returned binding is ever
      // null.
      return new OrderCreateShippingTypeTabItemLayoutBinding(rootView, ivCornerMark, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name; for example, it ends with the
    // label_tv entry when only the label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
