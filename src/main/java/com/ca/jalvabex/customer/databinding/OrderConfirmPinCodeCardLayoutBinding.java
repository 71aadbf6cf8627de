/*
 * Binds the views of order_confirm_pin_code_card_layout after they are inflated straight into a
 * caller's container, so the binding's root is that container rather than a view of its own.
 * inflate requires a parent, attaches the inflated layout to it and then binds the parent. bind
 * can also be called on a container that already holds these views. bind resolves seven ids in a
 * fixed order and throws NullPointerException naming the first one that is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmPinCodeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView subTitleTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderConfirmPinCodeCardLayoutBinding(@NonNull View rootView,
      @NonNull ImageView arrowIcon, @NonNull View bgView, @NonNull View bottomLine,
      @NonNull AppCompatImageView statusImage, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView subTitleTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bgView = bgView;
    this.bottomLine = bottomLine;
    this.statusImage = statusImage;
    this.statusTv = statusTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmPinCodeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no inflate overload without a parent, because the layout is attached into it and
    // the parent then serves as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches to it. Its return value is not
    // kept, since bind works on parent.
    inflater.inflate(R.layout.order_confirm_pin_code_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderConfirmPinCodeCardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View. The lookups search the whole
      // of parent, so another view with an id such as title_tv found earlier under the same parent
      // would be bound instead.
      return new OrderConfirmPinCodeCardLayoutBinding(rootView, arrowIcon, bgView, bottomLine,
          statusImage, statusTv, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
