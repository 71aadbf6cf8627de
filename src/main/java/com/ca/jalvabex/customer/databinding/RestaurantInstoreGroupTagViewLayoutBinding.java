/*
 * Binds a layout of four text views to a caller-supplied container. inflate adds the views into
 * parent and binds parent itself, which getRoot then returns. bind resolves the four ids in a
 * fixed order, returning a binding only when all exist and otherwise throwing with the name of the
 * first absent id.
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

public final class RestaurantInstoreGroupTagViewLayoutBinding implements ViewBinding {
  /**
   * Declared as a plain View because it is whatever container the views were inflated into, not a
   * view defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductInfo;

  private RestaurantInstoreGroupTagViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductInfo) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvProductInfo = tvProductInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreGroupTagViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_instore_group_tag_view_layout, parent);
    // Binding against parent means the lookups search everything in that container, including
    // views that were there before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreGroupTagViewLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error can name the missing view.
    int id;
    // Each lookup that returns null breaks here with id set to that view, so the throw below
    // reports it.
    missingId: {
      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      AppCompatTextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      return new RestaurantInstoreGroupTagViewLayoutBinding(rootView, tvDiscount, tvLabel, tvPrice,
          tvProductInfo);
    }
    // Example: if tv_price is missing, tv_discount and tv_label have already been found and id
    // holds R.id.tv_price. tv_product_info is never searched, and the message ends with
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
