/*
 * Binds the view tree of one layout to eighteen of its child views, held in public final fields
 * that include text inputs, a card-number input and an image view of project types, and a button.
 * inflate builds the tree without letting the inflater attach it, adds it to the parent by hand
 * when asked, and passes the root to bind. bind checks each child in the order the fields are
 * declared and builds the instance only when every one is present, so a caller never sees a
 * partial binding; the root has to be a RelativeLayout.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentCardNumberFormatEditText;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentFragmentBankcardAuthBinding implements ViewBinding {
  /**
   * The root itself is not one of the eighteen lookups; getRoot returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAuthBankcardPhone;

  @NonNull
  public final EditText etAuthBankcardVerifycode;

  /**
   * Typed as PaymentCardNumberFormatEditText, so the view under et_card_number must be of that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PaymentCardNumberFormatEditText etCardNumber;

  /**
   * Same rule as the card-number field: the view under iv_auth_bankcard_icon has to be a
   * GlideImageViewCompat.
   */
  @NonNull
  public final GlideImageViewCompat ivAuthBankcardIcon;

  @NonNull
  public final ImageView ivClearCardNumber;

  @NonNull
  public final ImageView ivClearPhoneNumber;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llBankcard;

  /**
   * payment_pay_pos and payment_state_layout are the same id constants
   * PaymentFragmentAvsAuthBinding looks up, which does not clash because each bind searches only
   * below its own root.
   */
  @NonNull
  public final ConstraintLayout paymentPayPos;

  @NonNull
  public final StateLayout paymentStateLayout;

  @NonNull
  public final TextView tvAuthBankcardDefault;

  @NonNull
  public final TextView tvAuthBankcardNumber;

  @NonNull
  public final TextView tvAuthBankcardPhoneCode;

  /**
   * Despite its tv prefix this field is a PaymentBaseButton, the type bind requires for
   * tv_auth_bankcard_submit.
   */
  @NonNull
  public final PaymentBaseButton tvAuthBankcardSubmit;

  @NonNull
  public final TextView tvAuthBankcardVerify;

  @NonNull
  public final TextView tvAuthTips;

  @NonNull
  public final TextView tvBadCard;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PaymentFragmentBankcardAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAuthBankcardPhone, @NonNull EditText etAuthBankcardVerifycode,
      @NonNull PaymentCardNumberFormatEditText etCardNumber,
      @NonNull GlideImageViewCompat ivAuthBankcardIcon, @NonNull ImageView ivClearCardNumber,
      @NonNull ImageView ivClearPhoneNumber, @NonNull ImageView ivDot,
      @NonNull LinearLayout llBankcard, @NonNull ConstraintLayout paymentPayPos,
      @NonNull StateLayout paymentStateLayout, @NonNull TextView tvAuthBankcardDefault,
      @NonNull TextView tvAuthBankcardNumber, @NonNull TextView tvAuthBankcardPhoneCode,
      @NonNull PaymentBaseButton tvAuthBankcardSubmit, @NonNull TextView tvAuthBankcardVerify,
      @NonNull TextView tvAuthTips, @NonNull TextView tvBadCard, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.etAuthBankcardPhone = etAuthBankcardPhone;
    this.etAuthBankcardVerifycode = etAuthBankcardVerifycode;
    this.etCardNumber = etCardNumber;
    this.ivAuthBankcardIcon = ivAuthBankcardIcon;
    this.ivClearCardNumber = ivClearCardNumber;
    this.ivClearPhoneNumber = ivClearPhoneNumber;
    this.ivDot = ivDot;
    this.llBankcard = llBankcard;
    this.paymentPayPos = paymentPayPos;
    this.paymentStateLayout = paymentStateLayout;
    this.tvAuthBankcardDefault = tvAuthBankcardDefault;
    this.tvAuthBankcardNumber = tvAuthBankcardNumber;
    this.tvAuthBankcardPhoneCode = tvAuthBankcardPhoneCode;
    this.tvAuthBankcardSubmit = tvAuthBankcardSubmit;
    this.tvAuthBankcardVerify = tvAuthBankcardVerify;
    this.tvAuthTips = tvAuthTips;
    this.tvBadCard = tvBadCard;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentBankcardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): the root gets no parent layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentBankcardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout root,
    // which bind requires as its argument.
    View root = inflater.inflate(R.layout.payment_fragment_bankcard_auth, parent, false);
    // Attaching here by hand throws NullPointerException if the flag is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentBankcardAuthBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes id first, so on a break id names the view that failed. With both
    // et_auth_bankcard_phone and tv_sign absent, the first check breaks and only
    // et_auth_bankcard_phone is reported; tv_sign is reported only once the phone input is
    // present.
    missingId: {
      id = R.id.et_auth_bankcard_phone;
      // ViewBindings.findChildViewById looks among the root's descendants, not at the root itself,
      // and returns null when nothing carries the id.
      EditText etAuthBankcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAuthBankcardPhone == null) {
        break missingId;
      }

      id = R.id.et_auth_bankcard_verifycode;
      EditText etAuthBankcardVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthBankcardVerifycode == null) {
        break missingId;
      }

      id = R.id.et_card_number;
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

      id = R.id.iv_clear_phone_number;
      ImageView ivClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhoneNumber == null) {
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

      id = R.id.payment_pay_pos;
      ConstraintLayout paymentPayPos = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayPos == null) {
        break missingId;
      }

      id = R.id.payment_state_layout;
      StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateLayout == null) {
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

      id = R.id.tv_auth_bankcard_phone_code;
      TextView tvAuthBankcardPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_auth_bankcard_submit;
      PaymentBaseButton tvAuthBankcardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardSubmit == null) {
        break missingId;
      }

      id = R.id.tv_auth_bankcard_verify;
      TextView tvAuthBankcardVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardVerify == null) {
        break missingId;
      }

      id = R.id.tv_auth_tips;
      TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTips == null) {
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

      // Reached only when all eighteen lookups returned views; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new PaymentFragmentBankcardAuthBinding((RelativeLayout) rootView, etAuthBankcardPhone,
          etAuthBankcardVerifycode, etCardNumber, ivAuthBankcardIcon, ivClearCardNumber,
          ivClearPhoneNumber, ivDot, llBankcard, paymentPayPos, paymentStateLayout,
          tvAuthBankcardDefault, tvAuthBankcardNumber, tvAuthBankcardPhoneCode, tvAuthBankcardSubmit,
          tvAuthBankcardVerify, tvAuthTips, tvBadCard, tvSign);
    }
    // Needs the root's Resources to turn the numeric id into a full resource name for the message;
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so inflate and bind never hand
    // back a missing binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
