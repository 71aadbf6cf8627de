/*
 * Holds typed references to the ten child views of the Stripe add-card layout, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * can also be given a tree that is already inflated. bind looks up each child by id in a fixed
 * order and creates an instance only when every lookup succeeds, so each public field of a
 * returned object is non-null. The fields are final and are set once in the private constructor.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardErrorView;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardIssuingCountryView;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardNumberInput;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardOrderZipCodeView;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardSubmitView;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCvvInput;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeExpiryInput;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeZipCodeInput;

public final class PaymentActivityStripeAddCardV2Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentStripeCardNumberInput cardNumberInputView;

  @NonNull
  public final ConstraintLayout clTitleBarLayout;

  @NonNull
  public final PaymentStripeCvvInput cvcInputView;

  @NonNull
  public final PaymentStripeCardErrorView errorMsgView;

  @NonNull
  public final PaymentStripeExpiryInput expiryDateInputView;

  @NonNull
  public final PaymentStripeCardIssuingCountryView issuingCountryView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PaymentStripeCardOrderZipCodeView orderZipCodeView;

  @NonNull
  public final PaymentStripeCardSubmitView submitCardInfoBtn;

  @NonNull
  public final PaymentStripeZipCodeInput zipCodeInputView;

  /**
   * Private, so instances come only from bind, which calls this only after all ten lookups have
   * succeeded.
   */
  private PaymentActivityStripeAddCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentStripeCardNumberInput cardNumberInputView,
      @NonNull ConstraintLayout clTitleBarLayout, @NonNull PaymentStripeCvvInput cvcInputView,
      @NonNull PaymentStripeCardErrorView errorMsgView,
      @NonNull PaymentStripeExpiryInput expiryDateInputView,
      @NonNull PaymentStripeCardIssuingCountryView issuingCountryView,
      @NonNull AppCompatImageView ivClose,
      @NonNull PaymentStripeCardOrderZipCodeView orderZipCodeView,
      @NonNull PaymentStripeCardSubmitView submitCardInfoBtn,
      @NonNull PaymentStripeZipCodeInput zipCodeInputView) {
    this.rootView = rootView;
    this.cardNumberInputView = cardNumberInputView;
    this.clTitleBarLayout = clTitleBarLayout;
    this.cvcInputView = cvcInputView;
    this.errorMsgView = errorMsgView;
    this.expiryDateInputView = expiryDateInputView;
    this.issuingCountryView = issuingCountryView;
    this.ivClose = ivClose;
    this.orderZipCodeView = orderZipCodeView;
    this.submitCardInfoBtn = submitCardInfoBtn;
    this.zipCodeInputView = zipCodeInputView;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container; the caller must place getRoot into a view tree itself.
   */
  @NonNull
  public static PaymentActivityStripeAddCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because attaching is done with
   * parent.addView after inflation.
   */
  @NonNull
  public static PaymentActivityStripeAddCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it, but
    // attachToRoot is fixed at false. The call therefore returns the layout's own root rather than
    // the parent, and bind needs that root to cast it and search its children.
    View root = inflater.inflate(R.layout.payment_activity_stripe_add_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first id with no view. For example, if the
   * card number and title bar views exist but the CVC view does not, id holds R.id.cvc_input_view
   * when the block is left, and the exception names that resource.
   */
  @NonNull
  public static PaymentActivityStripeAddCardV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block through break means a lookup failed; id still holds the id that failed,
    // and the code after the block reports it.
    missingId: {
      id = R.id.card_number_input_view;
      PaymentStripeCardNumberInput cardNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputView == null) {
        break missingId;
      }

      id = R.id.cl_title_bar_layout;
      ConstraintLayout clTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.cvc_input_view;
      PaymentStripeCvvInput cvcInputView = ViewBindings.findChildViewById(rootView, id);
      if (cvcInputView == null) {
        break missingId;
      }

      id = R.id.error_msg_view;
      PaymentStripeCardErrorView errorMsgView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgView == null) {
        break missingId;
      }

      id = R.id.expiry_date_input_view;
      PaymentStripeExpiryInput expiryDateInputView = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateInputView == null) {
        break missingId;
      }

      id = R.id.issuing_country_view;
      PaymentStripeCardIssuingCountryView issuingCountryView = ViewBindings.findChildViewById(rootView, id);
      if (issuingCountryView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.order_zip_code_view;
      PaymentStripeCardOrderZipCodeView orderZipCodeView = ViewBindings.findChildViewById(rootView, id);
      if (orderZipCodeView == null) {
        break missingId;
      }

      id = R.id.submit_card_info_btn;
      PaymentStripeCardSubmitView submitCardInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitCardInfoBtn == null) {
        break missingId;
      }

      id = R.id.zip_code_input_view;
      PaymentStripeZipCodeInput zipCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so no argument here is null.
      return new PaymentActivityStripeAddCardV2Binding((ConstraintLayout) rootView,
          cardNumberInputView, clTitleBarLayout, cvcInputView, errorMsgView, expiryDateInputView,
          issuingCountryView, ivClose, orderZipCodeView, submitCardInfoBtn, zipCodeInputView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so a caller never receives
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
