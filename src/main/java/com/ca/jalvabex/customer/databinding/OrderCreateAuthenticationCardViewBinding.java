/*
 * Binds an authentication card layout, inflated into a required parent, to an arrow image and to
 * title and description text views. inflate attaches the layout to parent and binds the parent,
 * which then serves as the root. bind checks arrow_icon, then the title, then desc_tv, and throws
 * a NullPointerException naming the first one missing.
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

public final class OrderCreateAuthenticationCardViewBinding implements ViewBinding {
  /**
   * Holds the bound root as a plain View. When it comes from inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView confirmOrderAuthenticationTitle;

  @NonNull
  public final AppCompatTextView descTv;

  private OrderCreateAuthenticationCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView confirmOrderAuthenticationTitle,
      @NonNull AppCompatTextView descTv) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.confirmOrderAuthenticationTitle = confirmOrderAuthenticationTitle;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAuthenticationCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard, since @NonNull alone does not stop a caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it.
    inflater.inflate(R.layout.order_create_authentication_card_view, parent);
    // Binds parent rather than the inflated result, so an id already present under parent could
    // match an earlier child first.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateAuthenticationCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only the first missing id in this order is reported. For example, if both arrow_icon and
    // desc_tv are absent, the message names arrow_icon.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_authentication_title;
      // A view with this id that is not an AppCompatTextView causes a ClassCastException on this
      // assignment.
      AppCompatTextView confirmOrderAuthenticationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthenticationTitle == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      return new OrderCreateAuthenticationCardViewBinding(rootView, arrowIcon,
          confirmOrderAuthenticationTitle, descTv);
    }
    // Converts the stored id to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
