/*
 * Binds the confirm_order_take_out_address_view layout, whose FrameLayout root holds address and
 * phone texts with their icons, several address linear layouts, a select button, and a bubble with
 * suggestion texts. inflate builds the tree and hands it to bind, which checks all thirteen child
 * IDs in a fixed order and builds the binding only when every one is found. All fields are final
 * and set once in the private constructor. Calling bind again on the same root yields a separate
 * binding over the same views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view binding class for the layout confirm_order_take_out_address_view.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class ConfirmOrderTakeOutAddressViewBinding implements ViewBinding {
  /**
   * The FrameLayout root, reached through getRoot; bind casts the given View to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final LinearLayout addressContentLayout;

  @NonNull
  public final LinearLayout addressEmptyLayout;

  /**
   * addressSelectButton, suggestAddressInfo and suggestUserInfo use the common widgets
   * AppCompatTextView, not the androidx one, so a layout declaring another text view class under
   * these IDs fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView addressSelectButton;

  @NonNull
  public final ImageView confirmOrderAddressIcon;

  @NonNull
  public final TextView confirmOrderAddressStreetTakeOut;

  @NonNull
  public final TextView confirmOrderAddressTakeOut;

  @NonNull
  public final ImageView confirmOrderArrowRightIcon;

  @NonNull
  public final ImageView confirmOrderPhoneIcon;

  @NonNull
  public final TextView confirmOrderPhoneTakeOut;

  @NonNull
  public final AppCompatTextView suggestAddressInfo;

  /**
   * BubbleLayout from the widgets library; like every other field, it must be present for bind to
   * succeed.
   */
  @NonNull
  public final BubbleLayout suggestAddressLayout;

  @NonNull
  public final AppCompatTextView suggestUserInfo;

  /**
   * Private so that instances come only from bind after every lookup has passed; parameters follow
   * the same order as the lookups.
   */
  private ConfirmOrderTakeOutAddressViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addAddressLayout, @NonNull LinearLayout addressContentLayout,
      @NonNull LinearLayout addressEmptyLayout, @NonNull AppCompatTextView addressSelectButton,
      @NonNull ImageView confirmOrderAddressIcon,
      @NonNull TextView confirmOrderAddressStreetTakeOut,
      @NonNull TextView confirmOrderAddressTakeOut, @NonNull ImageView confirmOrderArrowRightIcon,
      @NonNull ImageView confirmOrderPhoneIcon, @NonNull TextView confirmOrderPhoneTakeOut,
      @NonNull AppCompatTextView suggestAddressInfo, @NonNull BubbleLayout suggestAddressLayout,
      @NonNull AppCompatTextView suggestUserInfo) {
    this.rootView = rootView;
    this.addAddressLayout = addAddressLayout;
    this.addressContentLayout = addressContentLayout;
    this.addressEmptyLayout = addressEmptyLayout;
    this.addressSelectButton = addressSelectButton;
    this.confirmOrderAddressIcon = confirmOrderAddressIcon;
    this.confirmOrderAddressStreetTakeOut = confirmOrderAddressStreetTakeOut;
    this.confirmOrderAddressTakeOut = confirmOrderAddressTakeOut;
    this.confirmOrderArrowRightIcon = confirmOrderArrowRightIcon;
    this.confirmOrderPhoneIcon = confirmOrderPhoneIcon;
    this.confirmOrderPhoneTakeOut = confirmOrderPhoneTakeOut;
    this.suggestAddressInfo = suggestAddressInfo;
    this.suggestAddressLayout = suggestAddressLayout;
    this.suggestUserInfo = suggestUserInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderTakeOutAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderTakeOutAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters, then attaches on request; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.confirm_order_take_out_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderTakeOutAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error code after it. id is
    // reassigned before each of the thirteen lookups, so after a break it names the first absent
    // view. With the first five views present and confirm_order_address_street_take_out absent, id
    // equals R.id.confirm_order_address_street_take_out and the later views are never searched.
    missingId: {
      id = R.id.add_address_layout;
      LinearLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.address_content_layout;
      LinearLayout addressContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressContentLayout == null) {
        break missingId;
      }

      id = R.id.address_empty_layout;
      LinearLayout addressEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyLayout == null) {
        break missingId;
      }

      id = R.id.address_select_button;
      AppCompatTextView addressSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectButton == null) {
        break missingId;
      }

      id = R.id.confirm_order_address_icon;
      ImageView confirmOrderAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddressIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_address_street_take_out;
      TextView confirmOrderAddressStreetTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddressStreetTakeOut == null) {
        break missingId;
      }

      id = R.id.confirm_order_address_take_out;
      TextView confirmOrderAddressTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddressTakeOut == null) {
        break missingId;
      }

      id = R.id.confirm_order_arrow_right_icon;
      ImageView confirmOrderArrowRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderArrowRightIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_phone_icon;
      ImageView confirmOrderPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPhoneIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_phone_take_out;
      TextView confirmOrderPhoneTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPhoneTakeOut == null) {
        break missingId;
      }

      id = R.id.suggest_address_info;
      AppCompatTextView suggestAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (suggestAddressInfo == null) {
        break missingId;
      }

      id = R.id.suggest_address_layout;
      BubbleLayout suggestAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestAddressLayout == null) {
        break missingId;
      }

      id = R.id.suggest_user_info;
      AppCompatTextView suggestUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (suggestUserInfo == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is some other view type.
      return new ConfirmOrderTakeOutAddressViewBinding((FrameLayout) rootView, addAddressLayout,
          addressContentLayout, addressEmptyLayout, addressSelectButton, confirmOrderAddressIcon,
          confirmOrderAddressStreetTakeOut, confirmOrderAddressTakeOut, confirmOrderArrowRightIcon,
          confirmOrderPhoneIcon, confirmOrderPhoneTakeOut, suggestAddressInfo, suggestAddressLayout,
          suggestUserInfo);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
