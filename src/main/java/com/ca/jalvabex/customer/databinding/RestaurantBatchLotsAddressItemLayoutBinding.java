/*
 * Binds the four text views of the restaurant_batch_lots_address_item_layout layout, whose root is
 * a ConstraintLayout. The inflate overloads create the tree detached, attach it to parent only
 * when asked, and hand the root to bind. bind resolves the address name, contact name, full
 * address and label views in that order and throws naming the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

import com.ca.jalvabex.customer.R;

public final class RestaurantBatchLotsAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressNameTv;

  /**
   * Declared with its own EmptyGoneTextView type rather than TextView, so callers get that class's
   * members without casting.
   */
  @NonNull
  public final EmptyGoneTextView contactNameTv;

  @NonNull
  public final TextView fullAddressTv;

  @NonNull
  public final TextView labelTv;

  private RestaurantBatchLotsAddressItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressNameTv, @NonNull EmptyGoneTextView contactNameTv,
      @NonNull TextView fullAddressTv, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.addressNameTv = addressNameTv;
    this.contactNameTv = contactNameTv;
    this.fullAddressTv = fullAddressTv;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBatchLotsAddressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantBatchLotsAddressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching is done below, so the return
    // value is always the layout's root.
    View root = inflater.inflate(R.layout.restaurant_batch_lots_address_item_layout, parent, false);
    // Setting attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantBatchLotsAddressItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so when several are absent only the earliest in the
    // order address name, contact name, full address, label is reported.
    missingId: {
      id = R.id.address_name_tv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.contact_name_tv;
      EmptyGoneTextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.full_address_tv;
      TextView fullAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new RestaurantBatchLotsAddressItemLayoutBinding((ConstraintLayout) rootView,
          addressNameTv, contactNameTv, fullAddressTv, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
