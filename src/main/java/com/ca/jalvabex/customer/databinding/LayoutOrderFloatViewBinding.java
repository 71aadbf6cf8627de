/*
 * Binds the views of layout_order_float_view into twelve typed fields whose root is the caller's
 * own container. Unlike a standalone layout, the only inflate overload requires a parent, inflates
 * the content straight into it, and then binds against that parent, so getRoot returns the
 * container passed in rather than a view created here. bind runs twelve lookups in a fixed order
 * and stops at the first missing id, throwing a NullPointerException that names it. No overload
 * returns a detached tree, so this binding can only be built inside an existing container or over
 * one that already holds these views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutOrderFloatViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, so no cast is
   * made when the binding is built.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clFloatCode;

  @NonNull
  public final View orderFloatBg;

  @NonNull
  public final AppCompatTextView orderFloatCodeInfo;

  @NonNull
  public final AppCompatTextView orderFloatCodeNumber;

  @NonNull
  public final ConstraintLayout orderFloatDeliveryCode;

  @NonNull
  public final AppCompatTextView orderFloatDesc;

  /**
   * A ConstraintLayout Group, which toggles the visibility of the views it references together
   * rather than holding children itself.
   */
  @NonNull
  public final Group orderFloatGroup;

  @NonNull
  public final AppCompatTextView orderFloatInfo;

  @NonNull
  public final ImageView orderFloatMore;

  @NonNull
  public final GlideImageViewCompat orderFloatPhoto;

  @NonNull
  public final AppCompatTextView orderFloatTitle;

  @NonNull
  public final LinearLayout orderFloatView;

  private LayoutOrderFloatViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clFloatCode, @NonNull View orderFloatBg,
      @NonNull AppCompatTextView orderFloatCodeInfo,
      @NonNull AppCompatTextView orderFloatCodeNumber,
      @NonNull ConstraintLayout orderFloatDeliveryCode,
      @NonNull AppCompatTextView orderFloatDesc, @NonNull Group orderFloatGroup,
      @NonNull AppCompatTextView orderFloatInfo, @NonNull ImageView orderFloatMore,
      @NonNull GlideImageViewCompat orderFloatPhoto, @NonNull AppCompatTextView orderFloatTitle,
      @NonNull LinearLayout orderFloatView) {
    this.rootView = rootView;
    this.clFloatCode = clFloatCode;
    this.orderFloatBg = orderFloatBg;
    this.orderFloatCodeInfo = orderFloatCodeInfo;
    this.orderFloatCodeNumber = orderFloatCodeNumber;
    this.orderFloatDeliveryCode = orderFloatDeliveryCode;
    this.orderFloatDesc = orderFloatDesc;
    this.orderFloatGroup = orderFloatGroup;
    this.orderFloatInfo = orderFloatInfo;
    this.orderFloatMore = orderFloatMore;
    this.orderFloatPhoto = orderFloatPhoto;
    this.orderFloatTitle = orderFloatTitle;
    this.orderFloatView = orderFloatView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null but is still checked at run time, so a null parent fails
    // here with the message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent immediately, so nothing is left
    // for the caller to add; the returned view is ignored and parent is used as the root.
    inflater.inflate(R.layout.layout_order_float_view, parent);
    // Lookups run over all of parent's descendants, not only the new content, so these ids must
    // not repeat elsewhere within that container.
    return bind(parent);
  }

  @NonNull
  public static LayoutOrderFloatViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // Each miss breaks out of this block with id still holding that lookup, so when several views
    // are absent only the first in this order, starting at cl_float_code and ending at
    // order_float_view, is reported.
    missingId: {
      id = R.id.cl_float_code;
      ConstraintLayout clFloatCode = ViewBindings.findChildViewById(rootView, id);
      if (clFloatCode == null) {
        break missingId;
      }

      id = R.id.order_float_bg;
      View orderFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatBg == null) {
        break missingId;
      }

      id = R.id.order_float_code_info;
      AppCompatTextView orderFloatCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatCodeInfo == null) {
        break missingId;
      }

      id = R.id.order_float_code_number;
      AppCompatTextView orderFloatCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatCodeNumber == null) {
        break missingId;
      }

      id = R.id.order_float_delivery_code;
      ConstraintLayout orderFloatDeliveryCode = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatDeliveryCode == null) {
        break missingId;
      }

      id = R.id.order_float_desc;
      AppCompatTextView orderFloatDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatDesc == null) {
        break missingId;
      }

      id = R.id.order_float_group;
      Group orderFloatGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatGroup == null) {
        break missingId;
      }

      id = R.id.order_float_info;
      AppCompatTextView orderFloatInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatInfo == null) {
        break missingId;
      }

      id = R.id.order_float_more;
      ImageView orderFloatMore = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatMore == null) {
        break missingId;
      }

      id = R.id.order_float_photo;
      GlideImageViewCompat orderFloatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatPhoto == null) {
        break missingId;
      }

      id = R.id.order_float_title;
      AppCompatTextView orderFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatTitle == null) {
        break missingId;
      }

      id = R.id.order_float_view;
      LinearLayout orderFloatView = ViewBindings.findChildViewById(rootView, id);
      if (orderFloatView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is passed through uncast, matching
      // the View-typed field.
      return new LayoutOrderFloatViewBinding(rootView, clFloatCode, orderFloatBg, orderFloatCodeInfo,
          orderFloatCodeNumber, orderFloatDeliveryCode, orderFloatDesc, orderFloatGroup,
          orderFloatInfo, orderFloatMore, orderFloatPhoto, orderFloatTitle, orderFloatView);
    }
    // getResourceName maps the numeric id to its full name, for example
    // package:id/order_float_title if that were the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
