/*
 * Binds the ticket user name card layout, which holds an arrow icon, an editable input and a title
 * text, directly into a parent the caller passes in. inflate attaches the layout's children to
 * that parent, then calls bind on the same parent, so no new root view exists. bind requires all
 * three ids to resolve and otherwise throws naming the first one that failed.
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

public final class OrderCreateTicketUserNameCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatEditText inputView;

  @NonNull
  public final AppCompatTextView titleView;

  private OrderCreateTicketUserNameCardLayoutBinding(@NonNull View rootView,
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
    // Returns the view passed to bind; for inflate, that is the caller's parent itself.
    return rootView;
  }

  @NonNull
  public static OrderCreateTicketUserNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to attach the children to and nothing to return as root,
    // so null is refused here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are attached to parent here, so the lookups in bind can find them under it.
    inflater.inflate(R.layout.order_create_ticket_user_name_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTicketUserNameCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // If arrow_icon is absent, this is the id reported, even when input_view or title_view is
      // also absent.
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

      return new OrderCreateTicketUserNameCardLayoutBinding(rootView, arrowIcon, inputView,
          titleView);
    }
    // id still holds the value set before the failed lookup, so this is the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
