/*
 * Holds typed references to the five required views of the pick-up mobile card, among them a phone
 * entry field and two country-code views. inflate adds the layout's views to a given parent and
 * passes that parent to bind. bind finds each child by ID and builds the holder only if every one
 * is present; otherwise it throws.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreatePickUpMobileCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView countryCodeArrowIcon;

  @NonNull
  public final AppCompatTextView countryCodeTv;

  @NonNull
  public final AppCompatEditText phoneEditView;

  @NonNull
  public final AppCompatTextView titleView;

  private OrderCreatePickUpMobileCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView countryCodeArrowIcon,
      @NonNull AppCompatTextView countryCodeTv, @NonNull AppCompatEditText phoneEditView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.countryCodeArrowIcon = countryCodeArrowIcon;
    this.countryCodeTv = countryCodeTv;
    this.phoneEditView = phoneEditView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePickUpMobileCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a message naming the argument and no
    // views are created.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the new views to it, which is why parent itself,
    // not an inflated child, becomes the root.
    inflater.inflate(R.layout.order_create_pick_up_mobile_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePickUpMobileCardLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first missing view in lookup
    // order.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      // Only descendants of rootView's children are searched. A match of another class throws
      // ClassCastException at this assignment instead of breaking out.
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.country_code_arrow_icon;
      AppCompatImageView countryCodeArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeArrowIcon == null) {
        break missingId;
      }

      id = R.id.country_code_tv;
      AppCompatTextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.phone_edit_view;
      AppCompatEditText phoneEditView = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new OrderCreatePickUpMobileCardLayoutBinding(rootView, arrowIcon, countryCodeArrowIcon,
          countryCodeTv, phoneEditView, titleView);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
