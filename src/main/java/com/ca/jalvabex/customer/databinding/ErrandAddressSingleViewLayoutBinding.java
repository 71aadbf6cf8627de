/*
 * Binds the single-address layout: an address icon, a hint row and an info row each with its own
 * arrow, and text views for the address, the hint and the contact. inflate adds the layout's
 * content straight into the given parent and then binds that parent, so the parent itself becomes
 * the binding's root. bind can also be called on any view that already contains these children. It
 * resolves all eight by ID and returns a binding only when each one is present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandAddressSingleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddressHintArrow;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final AppCompatImageView ivAddressInfoArrow;

  @NonNull
  public final ConstraintLayout llAddressHintLayout;

  @NonNull
  public final ConstraintLayout llAddressInfoLayout;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressHint;

  @NonNull
  public final AppCompatTextView tvContact;

  private ErrandAddressSingleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAddressHintArrow, @NonNull ImageView ivAddressIcon,
      @NonNull AppCompatImageView ivAddressInfoArrow,
      @NonNull ConstraintLayout llAddressHintLayout,
      @NonNull ConstraintLayout llAddressInfoLayout, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressHint, @NonNull AppCompatTextView tvContact) {
    this.rootView = rootView;
    this.ivAddressHintArrow = ivAddressHintArrow;
    this.ivAddressIcon = ivAddressIcon;
    this.ivAddressInfoArrow = ivAddressInfoArrow;
    this.llAddressHintLayout = llAddressHintLayout;
    this.llAddressInfoLayout = llAddressInfoLayout;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent option, because the inflater call below always attaches to parent.
   * parent is therefore required, and null is rejected up front with a NullPointerException whose
   * message is parent.
   */
  @NonNull
  public static ErrandAddressSingleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the result to parent, so bind then
    // searches for the new children under parent.
    inflater.inflate(R.layout.errand_address_single_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandAddressSingleViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // The eight lookups run in field order. The first missing one breaks out with id still holding
    // its ID, so a parent lacking tv_contact, for example, fails only after the other seven are
    // found.
    missingId: {
      id = R.id.iv_address_hint_arrow;
      AppCompatImageView ivAddressHintArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressHintArrow == null) {
        break missingId;
      }

      id = R.id.iv_address_icon;
      ImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_address_info_arrow;
      AppCompatImageView ivAddressInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressInfoArrow == null) {
        break missingId;
      }

      id = R.id.ll_address_hint_layout;
      ConstraintLayout llAddressHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHintLayout == null) {
        break missingId;
      }

      id = R.id.ll_address_info_layout;
      ConstraintLayout llAddressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      AppCompatTextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View subtype works as the root here.
      return new ErrandAddressSingleViewLayoutBinding(rootView, ivAddressHintArrow, ivAddressIcon,
          ivAddressInfoArrow, llAddressHintLayout, llAddressInfoLayout, tvAddress, tvAddressHint,
          tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
