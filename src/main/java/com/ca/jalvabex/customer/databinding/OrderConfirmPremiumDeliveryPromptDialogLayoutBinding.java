/*
 * Binds the close icon, confirm text, content text, scroll view and title of the premium-delivery
 * prompt dialog to public final fields. The inflate overloads inflate the layout and hand the root
 * to bind, which looks the children up in a fixed order. bind builds the binding only if every
 * lookup succeeds and otherwise throws naming the missing id. The root is a LinearLayoutCompat
 * that is exposed twice, once through getRoot and once as contentLayout, so both refer to one
 * object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.view.MaxHeightScrollView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmPremiumDeliveryPromptDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as contentLayout; both come from the single view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView confirmTv;

  /**
   * Not a separate child: bind fills it from the root itself, so it can never be the id reported
   * as missing.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderConfirmPremiumDeliveryPromptDialogLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView closeIv,
      @NonNull AppCompatTextView confirmTv, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatTextView contentTv, @NonNull MaxHeightScrollView scrollView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmPremiumDeliveryPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmPremiumDeliveryPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type; the view is attached manually
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_confirm_premium_delivery_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmPremiumDeliveryPromptDialogLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in order: close_iv, confirm_tv, content_tv, scroll_view and title_tv. A
    // null at any step breaks to the throw with id set to that step's id.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      // rootView has already been cast for contentLayout above, so a root of another type throws
      // ClassCastException here, after close_iv and confirm_tv have been found but before this
      // lookup runs.
      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new OrderConfirmPremiumDeliveryPromptDialogLayoutBinding((LinearLayoutCompat) rootView,
          closeIv, confirmTv, contentLayout, contentTv, scrollView, titleTv);
    }
    // Only the id of the failed lookup reaches this point; the later ids in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
