/*
 * Binds the views of the payment_activity_stripe_add_card layout to typed public fields, among
 * them the formatted card inputs, the images, the layout rows, the toolbar and the text views.
 * Both inflate overloads inflate that layout and pass the tree to bind. bind looks up twenty-three
 * required views by id in a fixed order. At the first lookup that returns null, bind leaves a
 * labeled block, resolves that id to its resource name and throws a NullPointerException with it.
 * The private constructor is reached only after every lookup succeeds, so each instance has all
 * twenty-three view fields non-null, and getRoot returns the bound root, which must be a
 * ConstraintLayout.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentCardNumberFormatEditText;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentCreditCardSupportImgView;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentPostalCodeFormatEditText;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.widgets.edittext.FormatEditText;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentActivityStripeAddCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the inflated root to ConstraintLayout,
   * so a layout whose root is another class fails there with ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public view field after it are final and assigned once. They are non-null
   * in any instance because bind throws before construction whenever a lookup returns null.
   */
  @NonNull
  public final FormatEditText etCardCvc;

  @NonNull
  public final FormatEditText etCardExpiryMm;

  @NonNull
  public final FormatEditText etCardExpiryYy;

  @NonNull
  public final PaymentCardNumberFormatEditText etCardNumber;

  @NonNull
  public final PaymentPostalCodeFormatEditText etCardZipCode;

  @NonNull
  public final ImageView ivClearCardNumber;

  @NonNull
  public final GlideImageViewCompat ivCreditLogo;

  @NonNull
  public final ImageView ivIssuingRegion;

  @NonNull
  public final ImageView ivZipCodeQuestion;

  @NonNull
  public final LinearLayout llExpiryAndCvc;

  @NonNull
  public final LinearLayout llIssueRegion;

  @NonNull
  public final LinearLayout llZipCode;

  @NonNull
  public final PaymentCreditCardSupportImgView paymentCreditCardSupportImgView;

  @NonNull
  public final LinearLayoutCompat paymentStripeAddCardErrorView;

  @NonNull
  public final CusToolBar paymentStripeAddCardToolbar;

  @NonNull
  public final RelativeLayout rlIssuingRegion;

  @NonNull
  public final PaymentBaseButton tvAddCard;

  @NonNull
  public final AppCompatTextView tvAddTips;

  @NonNull
  public final TextView tvBadCard;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvSelectCountry;

  @NonNull
  public final TextView tvSprit;

  @NonNull
  public final TextView tvZipCodeTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores the root and the
   * twenty-three view references unchanged, in the order bind passes them.
   */
  private PaymentActivityStripeAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormatEditText etCardCvc, @NonNull FormatEditText etCardExpiryMm,
      @NonNull FormatEditText etCardExpiryYy, @NonNull PaymentCardNumberFormatEditText etCardNumber,
      @NonNull PaymentPostalCodeFormatEditText etCardZipCode, @NonNull ImageView ivClearCardNumber,
      @NonNull GlideImageViewCompat ivCreditLogo, @NonNull ImageView ivIssuingRegion,
      @NonNull ImageView ivZipCodeQuestion, @NonNull LinearLayout llExpiryAndCvc,
      @NonNull LinearLayout llIssueRegion, @NonNull LinearLayout llZipCode,
      @NonNull PaymentCreditCardSupportImgView paymentCreditCardSupportImgView,
      @NonNull LinearLayoutCompat paymentStripeAddCardErrorView,
      @NonNull CusToolBar paymentStripeAddCardToolbar, @NonNull RelativeLayout rlIssuingRegion,
      @NonNull PaymentBaseButton tvAddCard, @NonNull AppCompatTextView tvAddTips,
      @NonNull TextView tvBadCard, @NonNull TextView tvCard, @NonNull TextView tvSelectCountry,
      @NonNull TextView tvSprit, @NonNull TextView tvZipCodeTitle) {
    this.rootView = rootView;
    this.etCardCvc = etCardCvc;
    this.etCardExpiryMm = etCardExpiryMm;
    this.etCardExpiryYy = etCardExpiryYy;
    this.etCardNumber = etCardNumber;
    this.etCardZipCode = etCardZipCode;
    this.ivClearCardNumber = ivClearCardNumber;
    this.ivCreditLogo = ivCreditLogo;
    this.ivIssuingRegion = ivIssuingRegion;
    this.ivZipCodeQuestion = ivZipCodeQuestion;
    this.llExpiryAndCvc = llExpiryAndCvc;
    this.llIssueRegion = llIssueRegion;
    this.llZipCode = llZipCode;
    this.paymentCreditCardSupportImgView = paymentCreditCardSupportImgView;
    this.paymentStripeAddCardErrorView = paymentStripeAddCardErrorView;
    this.paymentStripeAddCardToolbar = paymentStripeAddCardToolbar;
    this.rlIssuingRegion = rlIssuingRegion;
    this.tvAddCard = tvAddCard;
    this.tvAddTips = tvAddTips;
    this.tvBadCard = tvBadCard;
    this.tvCard = tvCard;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSprit = tvSprit;
    this.tvZipCodeTitle = tvZipCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityStripeAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root comes back detached and
    // without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityStripeAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. A non-null parent only lets it build
    // matching layout params, and addView below performs the attachment. With attachToParent true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.payment_activity_stripe_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityStripeAddCardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so once the labeled block is left it still holds the id of the view
    // that was not found.
    int id;
    // The block runs the twenty-three lookups strictly in sequence and breaks on the first null,
    // so nothing after a missing view is searched. A layout that lacks both et_card_cvc and
    // tv_zip_code_title reports only et_card_cvc.
    missingId: {
      id = R.id.et_card_cvc;
      FormatEditText etCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvc == null) {
        break missingId;
      }

      id = R.id.et_card_expiry_mm;
      FormatEditText etCardExpiryMm = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpiryMm == null) {
        break missingId;
      }

      id = R.id.et_card_expiry_yy;
      FormatEditText etCardExpiryYy = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpiryYy == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      // findChildViewById is generic in its return type, so the assignment casts whatever view
      // carries this id. A view of another class under et_card_number would throw
      // ClassCastException here instead of producing null and the missing-view message.
      PaymentCardNumberFormatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_card_zip_code;
      PaymentPostalCodeFormatEditText etCardZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etCardZipCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_card_number;
      ImageView ivClearCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_credit_logo;
      GlideImageViewCompat ivCreditLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditLogo == null) {
        break missingId;
      }

      id = R.id.iv_issuing_region;
      ImageView ivIssuingRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuingRegion == null) {
        break missingId;
      }

      id = R.id.iv_zip_code_question;
      ImageView ivZipCodeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivZipCodeQuestion == null) {
        break missingId;
      }

      id = R.id.ll_expiry_and_cvc;
      LinearLayout llExpiryAndCvc = ViewBindings.findChildViewById(rootView, id);
      if (llExpiryAndCvc == null) {
        break missingId;
      }

      id = R.id.ll_issue_region;
      LinearLayout llIssueRegion = ViewBindings.findChildViewById(rootView, id);
      if (llIssueRegion == null) {
        break missingId;
      }

      id = R.id.ll_zip_code;
      LinearLayout llZipCode = ViewBindings.findChildViewById(rootView, id);
      if (llZipCode == null) {
        break missingId;
      }

      // The resource entry for this id is paymentCreditCardSupportImgView, so a failure at this
      // step names that exact entry in the message.
      id = R.id.paymentCreditCardSupportImgView;
      PaymentCreditCardSupportImgView paymentCreditCardSupportImgView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditCardSupportImgView == null) {
        break missingId;
      }

      id = R.id.payment_stripe_add_card_error_view;
      LinearLayoutCompat paymentStripeAddCardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStripeAddCardErrorView == null) {
        break missingId;
      }

      id = R.id.payment_stripe_add_card_toolbar;
      CusToolBar paymentStripeAddCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentStripeAddCardToolbar == null) {
        break missingId;
      }

      id = R.id.rl_issuing_region;
      RelativeLayout rlIssuingRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlIssuingRegion == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      PaymentBaseButton tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_add_tips;
      AppCompatTextView tvAddTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTips == null) {
        break missingId;
      }

      id = R.id.tv_bad_card;
      TextView tvBadCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCard == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_select_country;
      TextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_sprit;
      TextView tvSprit = ViewBindings.findChildViewById(rootView, id);
      if (tvSprit == null) {
        break missingId;
      }

      id = R.id.tv_zip_code_title;
      TextView tvZipCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCodeTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null views. The argument order
      // here must match the constructor's parameter order, because several parameters share the
      // types TextView, ImageView and LinearLayout, and a swap would still compile.
      return new PaymentActivityStripeAddCardBinding((ConstraintLayout) rootView, etCardCvc,
          etCardExpiryMm, etCardExpiryYy, etCardNumber, etCardZipCode, ivClearCardNumber,
          ivCreditLogo, ivIssuingRegion, ivZipCodeQuestion, llExpiryAndCvc, llIssueRegion,
          llZipCode, paymentCreditCardSupportImgView, paymentStripeAddCardErrorView,
          paymentStripeAddCardToolbar, rlIssuingRegion, tvAddCard, tvAddTips, tvBadCard, tvCard,
          tvSelectCountry, tvSprit, tvZipCodeTitle);
    }
    // For example, if all views up to tv_card are found but tv_select_country is missing, id holds
    // R.id.tv_select_country, and the message ends with its name in package:id/tv_select_country
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
