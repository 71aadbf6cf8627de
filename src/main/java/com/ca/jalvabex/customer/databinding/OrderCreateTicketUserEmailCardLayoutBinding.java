/*
 * Binds the ticket user email card layout: an arrow icon, an editable input and a title text,
 * inflated straight into a parent the caller supplies. inflate attaches the layout to that parent
 * and binds against it, so the parent is the root. bind finds the three views in order and throws,
 * naming the first missing id, if any of them is absent.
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

public final class OrderCreateTicketUserEmailCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatEditText inputView;

  @NonNull
  public final AppCompatTextView titleView;

  private OrderCreateTicketUserEmailCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatEditText inputView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.inputView = inputView;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the container given to bind; after inflate this is the caller's parent.
    return rootView;
  }

  @NonNull
  public static OrderCreateTicketUserEmailCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent doubles as the root, so a null parent fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent puts the arrow, input and title under it, where bind then looks them up.
    inflater.inflate(R.layout.order_create_ticket_user_email_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTicketUserEmailCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The lookup order is arrow_icon, input_view, title_view; a layout lacking both input_view
      // and title_view fails naming input_view.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.input_view;
      AppCompatEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new OrderCreateTicketUserEmailCardLayoutBinding(rootView, arrowIcon, inputView,
          titleView);
    }
    // Resolves the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
