/*
 * Binds the delivery option card layout by inflating its children into a caller's container and
 * using that container as the root. inflate rejects a null parent, inflates the layout into it,
 * and then passes the parent to bind. bind finds each required child by id in a fixed order and
 * builds the binding only if every one is present. On the first absent id it throws a
 * NullPointerException with that id's resource name.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateDeliveryOptionCardLayoutBinding implements ViewBinding {
  /**
   * This is the container that received the inflated children, so getRoot returns the caller's
   * parent rather than a view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView deliveryOptionContentView;

  @NonNull
  public final AppCompatTextView deliveryOptionTitleView;

  /**
   * A LinearLayoutCompat field, so the layout must declare special_notice_layout with that class
   * or the cast in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat specialNoticeLayout;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionNote;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionSpecialPrompt;

  private OrderCreateDeliveryOptionCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView deliveryOptionContentView,
      @NonNull AppCompatTextView deliveryOptionTitleView,
      @NonNull LinearLayoutCompat specialNoticeLayout, @NonNull AppCompatTextView tvDeliveryOptionNote,
      @NonNull AppCompatTextView tvDeliveryOptionSpecialPrompt) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deliveryOptionContentView = deliveryOptionContentView;
    this.deliveryOptionTitleView = deliveryOptionTitleView;
    this.specialNoticeLayout = specialNoticeLayout;
    this.tvDeliveryOptionNote = tvDeliveryOptionNote;
    this.tvDeliveryOptionSpecialPrompt = tvDeliveryOptionSpecialPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateDeliveryOptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nothing to inflate into and nothing to bind, so the method fails
    // fast with the argument name as its message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches the content to parent because parent is non-null here.
    inflater.inflate(R.layout.order_create_delivery_option_card_layout, parent);
    // The parent is bound, not the inflated result, so lookups cover everything inside parent.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateDeliveryOptionCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out, leaving id set to the missing view. The order of the checks
    // decides which id is reported when several are missing.
    missingId: {
      // R.id.arrow_icon is one app-wide constant, also used by the discount item binding. The
      // lookup is scoped to rootView, so the same id in another layout does not interfere.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.delivery_option_content_view;
      AppCompatTextView deliveryOptionContentView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionContentView == null) {
        break missingId;
      }

      id = R.id.delivery_option_title_view;
      AppCompatTextView deliveryOptionTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionTitleView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout declares special_notice_layout with a
      // different class.
      id = R.id.special_notice_layout;
      LinearLayoutCompat specialNoticeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (specialNoticeLayout == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_note;
      AppCompatTextView tvDeliveryOptionNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionNote == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_special_prompt;
      AppCompatTextView tvDeliveryOptionSpecialPrompt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionSpecialPrompt == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so every NonNull field receives a real view.
      return new OrderCreateDeliveryOptionCardLayoutBinding(rootView, arrowIcon,
          deliveryOptionContentView, deliveryOptionTitleView, specialNoticeLayout, tvDeliveryOptionNote,
          tvDeliveryOptionSpecialPrompt);
    }
    // id holds the missing view's id here. getResourceName converts it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
