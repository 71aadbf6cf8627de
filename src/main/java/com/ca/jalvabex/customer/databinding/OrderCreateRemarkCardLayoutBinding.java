/*
 * Holds typed references to the three required views of the remark card: an arrow icon, a
 * description text and a title text. The parent given to inflate receives the layout's views and
 * is then bound directly, so getRoot returns that parent.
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

public final class OrderCreateRemarkCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView titleView;

  private OrderCreateRemarkCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.descTv = descTv;
    this.titleView = titleView;
  }

  /**
   * Returns the view passed to bind, which for inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateRemarkCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_remark_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateRemarkCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // arrow_icon and title_view are also looked up by other card bindings. The search is scoped
      // to rootView's children, so only views under this root can match.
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

      return new OrderCreateRemarkCardLayoutBinding(rootView, arrowIcon, descTv, titleView);
    }
    // Throws NullPointerException carrying the resource name of the missing view. getResourceName
    // itself throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
