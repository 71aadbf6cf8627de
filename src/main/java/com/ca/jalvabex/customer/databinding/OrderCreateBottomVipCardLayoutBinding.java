/*
 * Binds the bottom VIP card layout to typed fields for two image views and two text views. The
 * layout's views are attached directly into a parent that the caller supplies. inflate adds the
 * views under that parent and then passes the parent to bind, so the parent is also what getRoot
 * returns. bind resolves the four children in a fixed order. It throws a NullPointerException
 * naming the first absent child, so no partly bound instance escapes.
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

/**
 * Immutable holder. The private constructor stores the four views that bind found, together with
 * the searched root.
 */
public final class OrderCreateBottomVipCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBottomVipClose;

  @NonNull
  public final AppCompatImageView ivBottomVipSelector;

  @NonNull
  public final AppCompatTextView tvBottomVipMessage;

  @NonNull
  public final AppCompatTextView tvBottomVipMessageSub;

  private OrderCreateBottomVipCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBottomVipClose, @NonNull AppCompatImageView ivBottomVipSelector,
      @NonNull AppCompatTextView tvBottomVipMessage,
      @NonNull AppCompatTextView tvBottomVipMessageSub) {
    this.rootView = rootView;
    this.ivBottomVipClose = ivBottomVipClose;
    this.ivBottomVipSelector = ivBottomVipSelector;
    this.tvBottomVipMessage = tvBottomVipMessage;
    this.tvBottomVipMessageSub = tvBottomVipMessageSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with the message "parent" before inflation. Otherwise the inflated
   * views become children of parent, and parent is what bind searches.
   */
  @NonNull
  public static OrderCreateBottomVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_bottom_vip_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateBottomVipCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_bottom_vip_close;
      AppCompatImageView ivBottomVipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomVipClose == null) {
        break missingId;
      }

      id = R.id.iv_bottom_vip_selector;
      AppCompatImageView ivBottomVipSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomVipSelector == null) {
        break missingId;
      }

      id = R.id.tv_bottom_vip_message;
      AppCompatTextView tvBottomVipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomVipMessage == null) {
        break missingId;
      }

      id = R.id.tv_bottom_vip_message_sub;
      AppCompatTextView tvBottomVipMessageSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomVipMessageSub == null) {
        break missingId;
      }

      return new OrderCreateBottomVipCardLayoutBinding(rootView, ivBottomVipClose,
          ivBottomVipSelector, tvBottomVipMessage, tvBottomVipMessageSub);
    }
    // Example: if the first three views are found but tv_bottom_vip_message_sub is absent, id
    // still holds that id. The message then reports it as its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
