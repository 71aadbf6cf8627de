/*
 * Holds typed references to the four required views of the pin code card: arrow icon, status
 * image, status text and title. Views are added to the parent passed to inflate. bind then
 * resolves each ID under that parent, returning a holder with all four or throwing for the first
 * one absent.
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

public final class OrderCreatePinCodeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private OrderCreatePinCodeCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView statusImage,
      @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.statusImage = statusImage;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePinCodeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check even though the parameter is marked non-null, since the annotation is not
    // enforced at run time; the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pin_code_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePinCodeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which ID gets reported: if both arrow_icon and status_tv are absent,
      // the error names arrow_icon.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new OrderCreatePinCodeCardLayoutBinding(rootView, arrowIcon, statusImage, statusTv,
          titleTv);
    }
    // Resolved only after a lookup failed, so the name query runs on the error path alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
