/*
 * Holds typed references to the ten child views of the item_my_address layout under its
 * RelativeLayout root: a LinearLayoutCompat, an ImageView, a nested RelativeLayout, four
 * TextViews, one AppCompatTextView and two plain Views. Creation goes through inflate, which
 * builds the view tree from the layout and optionally adds it to a parent, and then through bind,
 * which resolves the children by id. bind throws before calling the private constructor whenever a
 * lookup fails, so every field of a returned binding refers to a real view in that tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemMyAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat addressErrorLayout;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final RelativeLayout rlForOthers;

  @NonNull
  public final TextView tvAddressError;

  /**
   * This AppCompatTextView is the class imported from the app's common widgets package, not the
   * androidx one. The view under this id in the layout must be of that class for the typed lookup
   * in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvAddressTag;

  @NonNull
  public final TextView tvShippingAddressFormat;

  @NonNull
  public final TextView tvShippingAddressStreet;

  @NonNull
  public final TextView tvShippingNamePhone;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private ItemMyAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat addressErrorLayout, @NonNull ImageView ivEditAddress,
      @NonNull RelativeLayout rlForOthers, @NonNull TextView tvAddressError,
      @NonNull AppCompatTextView tvAddressTag, @NonNull TextView tvShippingAddressFormat,
      @NonNull TextView tvShippingAddressStreet, @NonNull TextView tvShippingNamePhone,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.addressErrorLayout = addressErrorLayout;
    this.ivEditAddress = ivEditAddress;
    this.rlForOthers = rlForOthers;
    this.tvAddressError = tvAddressError;
    this.tvAddressTag = tvAddressTag;
    this.tvShippingAddressFormat = tvShippingAddressFormat;
    this.tvShippingAddressStreet = tvShippingAddressStreet;
    this.tvShippingNamePhone = tvShippingNamePhone;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: it inflates with no parent, so the root gets no parent layout parameters
   * and is not attached anywhere.
   */
  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false whatever the caller passes. The returned root is therefore
    // always the inflated item, and attachment is decided only by the check that follows.
    View root = inflater.inflate(R.layout.item_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // If, say, tv_address_tag is the first absent view, the break leaves id at R.id.tv_address_tag
    // and the five later lookups are skipped. The exception below then names that id.
    missingId: {
      id = R.id.address_error_layout;
      LinearLayoutCompat addressErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.rl_for_others;
      RelativeLayout rlForOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlForOthers == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      AppCompatTextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_format;
      TextView tvShippingAddressFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressFormat == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_street;
      TextView tvShippingAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name_phone;
      TextView tvShippingNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNamePhone == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The ten resolved views are passed in the same order as the constructor's parameters. The
      // root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemMyAddressBinding((RelativeLayout) rootView, addressErrorLayout, ivEditAddress,
          rlForOthers, tvAddressError, tvAddressTag, tvShippingAddressFormat,
          tvShippingAddressStreet, tvShippingNamePhone, vBottom, vTop);
    }
    // The message is built from the resource name, so it stays readable even though id is only an
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
