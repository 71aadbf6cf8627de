/*
 * Gives typed access to the views of the payment_view_auth_bankcard layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree from the layout and hand its root to
 * bind. bind looks up every required child by id, stops at the first one that is absent and
 * throws, or else passes all of them to the private constructor. The resulting object only stores
 * references into that tree and holds no other state.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentCardNumberFormatEditText;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentViewAuthBankcardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentCardNumberFormatEditText etCardNumber;

  @NonNull
  public final GlideImageViewCompat ivAuthBankcardIcon;

  @NonNull
  public final ImageView ivClearCardNumber;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llBankcard;

  @NonNull
  public final TextView tvAuthBankcardDefault;

  @NonNull
  public final TextView tvAuthBankcardNumber;

  @NonNull
  public final TextView tvBadCard;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private PaymentViewAuthBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentCardNumberFormatEditText etCardNumber,
      @NonNull GlideImageViewCompat ivAuthBankcardIcon, @NonNull ImageView ivClearCardNumber,
      @NonNull ImageView ivDot, @NonNull LinearLayout llBankcard,
      @NonNull TextView tvAuthBankcardDefault, @NonNull TextView tvAuthBankcardNumber,
      @NonNull TextView tvBadCard, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.etCardNumber = etCardNumber;
    this.ivAuthBankcardIcon = ivAuthBankcardIcon;
    this.ivClearCardNumber = ivClearCardNumber;
    this.ivDot = ivDot;
    this.llBankcard = llBankcard;
    this.tvAuthBankcardDefault = tvAuthBankcardDefault;
    this.tvAuthBankcardNumber = tvAuthBankcardNumber;
    this.tvBadCard = tvBadCard;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; this is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static PaymentViewAuthBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewAuthBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the root detached and makes the call return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.payment_view_auth_bankcard, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewAuthBankcardBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break out of the labeled block, it holds the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.et_card_number;
      // findChildViewById searches inside rootView, and the generic result takes the declared
      // type, so a view with this id but another class throws ClassCastException rather than
      // yielding null.
      PaymentCardNumberFormatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_auth_bankcard_icon;
      GlideImageViewCompat ivAuthBankcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthBankcardIcon == null) {
        break missingId;
      }

      id = R.id.iv_clear_card_number;
      ImageView ivClearCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ll_bankcard;
      LinearLayout llBankcard = ViewBindings.findChildViewById(rootView, id);
      if (llBankcard == null) {
        break missingId;
      }

      id = R.id.tv_auth_bankcard_default;
      TextView tvAuthBankcardDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardDefault == null) {
        break missingId;
      }

      id = R.id.tv_auth_bankcard_number;
      TextView tvAuthBankcardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardNumber == null) {
        break missingId;
      }

      id = R.id.tv_bad_card;
      TextView tvBadCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCard == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here, after all children were found.
      return new PaymentViewAuthBankcardBinding((LinearLayout) rootView, etCardNumber,
          ivAuthBankcardIcon, ivClearCardNumber, ivDot, llBankcard, tvAuthBankcardDefault,
          tvAuthBankcardNumber, tvBadCard, tvSign);
    }
    // Lookups run in a fixed order, so if both iv_dot and tv_sign are missing, id still equals
    // R.id.iv_dot and the message names only that one, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
