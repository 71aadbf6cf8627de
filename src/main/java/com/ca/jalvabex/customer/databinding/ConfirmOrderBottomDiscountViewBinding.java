/*
 * Binds the three children of the confirm-order bottom discount layout, two images and a text
 * view, to typed fields. inflate expands the layout straight into the caller's parent and then
 * hands that parent to bind, so the parent itself, not a newly created view, becomes the binding's
 * root. bind looks up each child by ID and either builds the binding or throws an exception naming
 * the first absent view.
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

public final class ConfirmOrderBottomDiscountViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, so getRoot
   * returns the caller's own container rather than a fresh layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDiscountArrow;

  @NonNull
  public final AppCompatImageView ivDiscountIcon;

  @NonNull
  public final AppCompatTextView tvDiscountContent;

  private ConfirmOrderBottomDiscountViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivDiscountArrow, @NonNull AppCompatImageView ivDiscountIcon,
      @NonNull AppCompatTextView tvDiscountContent) {
    this.rootView = rootView;
    this.ivDiscountArrow = ivDiscountArrow;
    this.ivDiscountIcon = ivDiscountIcon;
    this.tvDiscountContent = tvDiscountContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderBottomDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly here,
    // since the two-argument inflate attaches the layout to this parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.confirm_order_bottom_discount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConfirmOrderBottomDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it at the first
    // missing view; for example, if only the icon is absent, the error names
    // <package>:id/iv_discount_icon.
    missingId: {
      id = R.id.iv_discount_arrow;
      AppCompatImageView ivDiscountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountArrow == null) {
        break missingId;
      }

      id = R.id.iv_discount_icon;
      AppCompatImageView ivDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountIcon == null) {
        break missingId;
      }

      id = R.id.tv_discount_content;
      AppCompatTextView tvDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountContent == null) {
        break missingId;
      }

      return new ConfirmOrderBottomDiscountViewBinding(rootView, ivDiscountArrow, ivDiscountIcon,
          tvDiscountContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
