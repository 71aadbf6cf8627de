/*
 * Binds the restaurant_detail_dialog_discount_title_layout views using a caller-supplied parent as
 * the root. inflate attaches the layout to parent and then binds parent itself. getRoot()
 * therefore returns that parent, typed as a plain View, and the two text-view fields point at
 * views found inside it.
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

public final class RestaurantDetailDialogDiscountTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDiscountTypeTitle;

  @NonNull
  public final AppCompatTextView tvRestaurantDiscountTag;

  private RestaurantDetailDialogDiscountTitleLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvDiscountTypeTitle,
      @NonNull AppCompatTextView tvRestaurantDiscountTag) {
    this.rootView = rootView;
    this.tvDiscountTypeTitle = tvDiscountTypeTitle;
    this.tvRestaurantDiscountTag = tvRestaurantDiscountTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDialogDiscountTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required here, unlike in the other inflate forms, because the inflated views are
    // attached to it and it becomes the binding's root. A null parent fails with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent. Its return value is ignored
    // because the lookups start from parent.
    inflater.inflate(R.layout.restaurant_detail_dialog_discount_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailDialogDiscountTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_discount_type_title;
      AppCompatTextView tvDiscountTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_discount_tag;
      AppCompatTextView tvRestaurantDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantDiscountTag == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as the root as long as both IDs are found under it.
      return new RestaurantDetailDialogDiscountTitleLayoutBinding(rootView, tvDiscountTypeTitle,
          tvRestaurantDiscountTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
