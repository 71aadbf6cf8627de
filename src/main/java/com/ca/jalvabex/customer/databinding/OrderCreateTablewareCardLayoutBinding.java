/*
 * Binds the tableware card's arrow icon, description text and title into typed fields. inflate
 * attaches the layout to the given parent and binds that parent as root. bind checks arrow_icon,
 * desc_tv and title_view in that order and throws naming the first one missing, so a layout
 * lacking both descTv and titleView reports only desc_tv.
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

public final class OrderCreateTablewareCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * An AppCompatImageView, while the two text fields are the common widgets' AppCompatTextView;
   * each field's declared class must match what the layout puts under its id.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView titleView;

  private OrderCreateTablewareCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.descTv = descTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTablewareCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at run time, hence the explicit test before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_tableware_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTablewareCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All three views were found at this point, and the final fields keep them for the binding's
      // whole life.
      return new OrderCreateTablewareCardLayoutBinding(rootView, arrowIcon, descTv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
