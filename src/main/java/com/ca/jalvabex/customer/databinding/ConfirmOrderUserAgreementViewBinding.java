/*
 * Binds the confirm_order_user_agreement_view layout, whose views are a check image, a protocol
 * text and a title text. Unlike the other bindings here, inflate adds the layout's content
 * straight into a required parent and then binds that parent, so the root is the caller's
 * container rather than a new view. bind can also be called on any view that already contains the
 * three IDs.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * A view binding class for the layout confirm_order_user_agreement_view.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class ConfirmOrderUserAgreementViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was given to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView confirmOrderUserAgreementCheck;

  @NonNull
  public final TextView confirmOrderUserAgreementProtocol;

  @NonNull
  public final TextView confirmOrderUserAgreementTitle;

  private ConfirmOrderUserAgreementViewBinding(@NonNull View rootView,
      @NonNull ImageView confirmOrderUserAgreementCheck,
      @NonNull TextView confirmOrderUserAgreementProtocol,
      @NonNull TextView confirmOrderUserAgreementTitle) {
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
  public static ConfirmOrderUserAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming the parameter, before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to parent, so
    // the three views end up inside parent and bind searches there.
    inflater.inflate(R.layout.confirm_order_user_agreement_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConfirmOrderUserAgreementViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_order_user_agreement_check;
      ImageView confirmOrderUserAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderUserAgreementCheck == null) {
        break missingId;
      }

      id = R.id.confirm_order_user_agreement_protocol;
      TextView confirmOrderUserAgreementProtocol = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderUserAgreementProtocol == null) {
        break missingId;
      }

      id = R.id.confirm_order_user_agreement_title;
      TextView confirmOrderUserAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderUserAgreementTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View containing the three IDs is accepted as the root.
      return new ConfirmOrderUserAgreementViewBinding(rootView, confirmOrderUserAgreementCheck,
          confirmOrderUserAgreementProtocol, confirmOrderUserAgreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
