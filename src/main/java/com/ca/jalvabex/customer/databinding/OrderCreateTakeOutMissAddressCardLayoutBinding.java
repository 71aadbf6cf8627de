/*
 * Binds the six views of the take-out miss-address card layout: text views, an arrow icon and a
 * bubble layout, all inflated straight into a parent the caller supplies. inflate attaches the
 * layout's children to that parent and then binds against the parent, which becomes the root. bind
 * fetches each view by id in a fixed order. The binding is constructed only when every view
 * exists; the first missing id ends the search and is named in a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTakeOutMissAddressCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView addressSelectButton;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView suggestAddressInfo;

  /**
   * The field is typed BubbleLayout, so the view under suggest_address_layout must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final BubbleLayout suggestAddressLayout;

  @NonNull
  public final AppCompatTextView suggestUserInfo;

  @NonNull
  public final AppCompatTextView tvAddAddress;

  private OrderCreateTakeOutMissAddressCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView addressSelectButton, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView suggestAddressInfo,
      @NonNull BubbleLayout suggestAddressLayout, @NonNull AppCompatTextView suggestUserInfo,
      @NonNull AppCompatTextView tvAddAddress) {
    this.rootView = rootView;
    this.addressSelectButton = addressSelectButton;
    this.arrowIcon = arrowIcon;
    this.suggestAddressInfo = suggestAddressInfo;
    this.suggestAddressLayout = suggestAddressLayout;
    this.suggestUserInfo = suggestUserInfo;
    this.tvAddAddress = tvAddAddress;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the parent passed to inflate or the view passed to bind; no separate root is
    // created.
    return rootView;
  }

  @NonNull
  public static OrderCreateTakeOutMissAddressCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because parent becomes the root and the children need it
    // to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's children under parent before bind searches for them.
    inflater.inflate(R.layout.order_create_take_out_miss_address_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTakeOutMissAddressCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // address_select_button is checked first, so when it is missing the error names it even if
      // later ids are missing too.
      id = R.id.address_select_button;
      AppCompatTextView addressSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectButton == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.suggest_address_info;
      AppCompatTextView suggestAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (suggestAddressInfo == null) {
        break missingId;
      }

      id = R.id.suggest_address_layout;
      // The found view is assigned to a BubbleLayout variable, so a view of another class under
      // this id fails with a cast error rather than the missing-view message.
      BubbleLayout suggestAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestAddressLayout == null) {
        break missingId;
      }

      id = R.id.suggest_user_info;
      AppCompatTextView suggestUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (suggestUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      AppCompatTextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      return new OrderCreateTakeOutMissAddressCardLayoutBinding(rootView, addressSelectButton,
          arrowIcon, suggestAddressInfo, suggestAddressLayout, suggestUserInfo, tvAddAddress);
    }
    // Resolves the id left over from the failed step into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
