/*
 * Binds toolbar views that are inflated directly into a caller's container rather than under a
 * root of their own. inflate adds the layout's contents to parent and then binds parent itself, so
 * getRoot returns the caller's container. The five children are searched for among its
 * descendants. bind can also be called on a container that already holds those views, and it fails
 * on the first of the five ids it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderDetailToolbarLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whichever container was bound, not a view declared
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flHelpLayout;

  @NonNull
  public final AppCompatImageView ivCustomRedPoint;

  @NonNull
  public final AppCompatImageView ivHelpIcon;

  @NonNull
  public final AppCompatImageView lightBackIcon;

  @NonNull
  public final TextView titleTv;

  private OrderDetailToolbarLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flHelpLayout, @NonNull AppCompatImageView ivCustomRedPoint,
      @NonNull AppCompatImageView ivHelpIcon, @NonNull AppCompatImageView lightBackIcon,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.flHelpLayout = flHelpLayout;
    this.ivCustomRedPoint = ivCustomRedPoint;
    this.ivHelpIcon = ivHelpIcon;
    this.lightBackIcon = lightBackIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other overload pairs, there is no variant without a parent and no attach flag. The
   * parent is required and always receives the inflated views.
   */
  @NonNull
  public static OrderDetailToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the result to parent. That makes the children descendants
    // of parent, so bind(parent) can find them.
    inflater.inflate(R.layout.order_detail_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.fl_help_layout;
      FrameLayout flHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHelpLayout == null) {
        break missingId;
      }

      // If this lookup fails, fl_help_layout has already been found but is discarded along with
      // the rest.
      id = R.id.iv_custom_red_point;
      AppCompatImageView ivCustomRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_help_icon;
      AppCompatImageView ivHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpIcon == null) {
        break missingId;
      }

      id = R.id.light_back_icon;
      AppCompatImageView lightBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightBackIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed without a cast, so a container of any View type is accepted as root.
      return new OrderDetailToolbarLayoutBinding(rootView, flHelpLayout, ivCustomRedPoint,
          ivHelpIcon, lightBackIcon, titleTv);
    }
    // id holds the first of the five ids, in the order fl_help_layout through title_tv, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
