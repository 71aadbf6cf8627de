/*
 * Binds an agreement card layout, inflated into a required parent, to a check image and to
 * protocol and title text views. inflate attaches the layout to parent and then binds parent as
 * the root. bind looks up the three ids in order and builds the binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderCreateAgreementCardLayoutBinding implements ViewBinding {
  /**
   * Set to the view passed to bind. After inflate, this is the parent, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView confirmOrderUserAgreementCheck;

  @NonNull
  public final AppCompatTextView confirmOrderUserAgreementProtocol;

  @NonNull
  public final AppCompatTextView confirmOrderUserAgreementTitle;

  private OrderCreateAgreementCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView confirmOrderUserAgreementCheck,
      @NonNull AppCompatTextView confirmOrderUserAgreementProtocol,
      @NonNull AppCompatTextView confirmOrderUserAgreementTitle) {
    this.rootView = rootView;
    this.confirmOrderUserAgreementCheck = confirmOrderUserAgreementCheck;
    this.confirmOrderUserAgreementProtocol = confirmOrderUserAgreementProtocol;
    this.confirmOrderUserAgreementTitle = confirmOrderUserAgreementTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAgreementCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it during inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the layout's views to it and the
    // return value is not used.
    inflater.inflate(R.layout.order_create_agreement_card_layout, parent);
    // Binds parent, so the lookups run over everything under it, including children it held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateAgreementCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Break targets this label, so any missing view skips the constructor and ends in the
    // exception below.
    missingId: {
      id = R.id.confirm_order_user_agreement_check;
      // The generic result is cast on assignment, so a view with this id of another class throws
      // ClassCastException.
      AppCompatImageView confirmOrderUserAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderUserAgreementCheck == null) {
        break missingId;
      }

      id = R.id.confirm_order_user_agreement_protocol;
      AppCompatTextView confirmOrderUserAgreementProtocol = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderUserAgreementProtocol == null) {
        break missingId;
      }

      id = R.id.confirm_order_user_agreement_title;
      AppCompatTextView confirmOrderUserAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderUserAgreementTitle == null) {
        break missingId;
      }

      // All three views were found. The root is passed through without a cast.
      return new OrderCreateAgreementCardLayoutBinding(rootView, confirmOrderUserAgreementCheck,
          confirmOrderUserAgreementProtocol, confirmOrderUserAgreementTitle);
    }
    // Produces the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
