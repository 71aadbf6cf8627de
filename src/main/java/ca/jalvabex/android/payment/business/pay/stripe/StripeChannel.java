/*
 * Holds the Stripe logic shared by the Stripe pay channels. A subclass calls initStripe with its
 * publishable key and then one of the payWith methods, which build ConfirmPaymentIntentParams,
 * remember them and ask Stripe to confirm through the activity. When the activity result arrives,
 * onActivityResult passes it to Stripe only if both the client and the remembered params exist,
 * and Stripe answers through this class's onSuccess or onError. Those map the PaymentIntent status
 * or the exception to a PaymentState and an error body via setPaymentResult. A rate-limit error
 * instead offers a retry that reuses the remembered params.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import android.content.Intent;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.pay.AbsPayChannel;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.PaymentSession;
import com.stripe.android.Stripe;
import com.stripe.android.core.StripeError;
import com.stripe.android.core.exception.RateLimitException;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodOptionsParams;
import com.stripe.android.model.StripeIntent;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class StripeChannel<T> extends AbsPayChannel<T> implements ApiResultCallback<PaymentIntentResult> {

    protected PaymentSession stripePaymentSession;
    /**
     * Created once by initStripe and reused afterwards. A subclass that never calls initStripe
     * leaves it null, and onActivityResult then forwards nothing.
     */
    protected Stripe stripe;
    /**
     * Set on every confirmation built here, so Stripe can return to the app after an
     * authentication redirect.
     */
    public String STRIPE_RETURN_URL = "stripe://payment-auth-return";

    // set stripe 3DS UI customization settings
    PaymentAuthConfig.Stripe3ds2UiCustomization stripeUiCustomization = new PaymentAuthConfig.Stripe3ds2UiCustomization
            .Builder()
            // Changes the size of labels to 15sp
            .setLabelCustomization(new PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder().setTextFontSize(15).build())
            .build();

    /**
     * PaymentConfiguration is set on every call, but the client and the global 3DS2 settings are
     * built only while stripe is null. A later call with a different key therefore keeps the first
     * client.
     */
    protected void initStripe(String publishableKey) {
        PaymentConfiguration.init(getActivity(), publishableKey);
        if (stripe == null) {
            stripe = new Stripe(getActivity(), Objects.requireNonNull(publishableKey));

            // Configure the 3DS2 UI
            PaymentAuthConfig.init(new PaymentAuthConfig.Builder()
                    .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config
                            .Builder()
                            .setTimeout(5)
                            .setUiCustomization(stripeUiCustomization)
                            .build())
                    .build());
        }
    }

    protected void payWithStripePaymentIntent(String paymentMethodId, String clientSecret) {
        // Stored in the field before confirming because onActivityResult and the retry dialog both
        // read it back.
        stripeConfirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret);
        stripeConfirmPaymentIntentParams.setReturnUrl(STRIPE_RETURN_URL);
        stripe.confirmPayment(getActivity(), stripeConfirmPaymentIntentParams);
    }

    protected void payWithStripePaymentIntentCVC(String paymentMethodId, String clientSecret, String cvc) {
        // Same as payWithStripePaymentIntent, but the CVC is passed as card options; the other
        // options are left null.
        stripeConfirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentMethodId,
                clientSecret, null,
                new PaymentMethodOptionsParams.Card(cvc, null, null)
        );
        stripeConfirmPaymentIntentParams.setReturnUrl(STRIPE_RETURN_URL);
        stripe.confirmPayment(getActivity(), stripeConfirmPaymentIntentParams);
    }

    protected void payWithSecret(String clientSecret) {
        // Confirms with the client secret alone. The retry dialog uses this when no payment method
        // id is known.
        stripeConfirmPaymentIntentParams = ConfirmPaymentIntentParams.create(clientSecret);
        stripeConfirmPaymentIntentParams.setReturnUrl(STRIPE_RETURN_URL);
        stripe.confirmPayment(getActivity(), stripeConfirmPaymentIntentParams);
    }

    private ConfirmPaymentIntentParams stripeConfirmPaymentIntentParams;

    public ConfirmPaymentIntentParams getConfirmPaymentIntentParams() {
        return stripeConfirmPaymentIntentParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no params were remembered, no confirmation was started by this class, so the result
        // is not handed to Stripe.
        if (stripe != null && getConfirmPaymentIntentParams() != null) {
            stripe.onPaymentResult(requestCode, data, this);
        }
    }

    @Override
    public void onError(Exception e) {
        // A rate limit is not treated as final: the user may retry with the payment method id and
        // client secret from the remembered params.
        if (e instanceof RateLimitException) {
            // rate limited: offer to retry
            showStripeTryAgainDialog(getConfirmPaymentIntentParams().getPaymentMethodId(), getConfirmPaymentIntentParams().getClientSecret());
        } else if (e instanceof CardException) {
            StripeError error = ((CardException) e).getStripeError();
            if (error != null) {
                // A card error with Stripe details keeps the code, decline code and message in the
                // error body. Without those details only the localized message is sent.
                setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()), getErrorResult(error.getCode(), error.getDeclineCode(), error.getMessage()));
            } else {
                setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()), new PaymentPayChannelErrorBody(e.getLocalizedMessage()));
            }
        } else {
            setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()), new PaymentPayChannelErrorBody(e.getLocalizedMessage()));
        }
    }

    @Override
    public void onSuccess(PaymentIntentResult result) {
        final PaymentIntent paymentIntent = result.getIntent();
        final StripeIntent.Status status = paymentIntent.getStatus();
        PaymentIntent.Error error = paymentIntent.getLastPaymentError();
        // RequiresCapture means the payment is authorized and waiting for capture, so it counts as
        // success just like Succeeded.
        if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresCapture) {
            // Payment succeeded, show a receipt view
            setPaymentResult(PaymentState.Success());
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            // Payment failed – allow retrying using a different payment method
            if (stripePaymentSession != null) {
                // Clears the session's selected method so another one can be chosen when retrying.
                stripePaymentSession.clearPaymentMethod();
            }
            if (error != null) {
                setPaymentResult(PaymentState.Fail(error.getMessage()), getErrorResult(error.getCode(), error.getDeclineCode(), error.getMessage()));
            } else {
                setPaymentResult(PaymentState.Fail());
            }
        } else if (status == StripeIntent.Status.Canceled) {
            setPaymentResult(PaymentState.Cancel());
        } else {
            // Any remaining status fails, using the last payment error when one is present.
            if (error != null) {
                setPaymentResult(PaymentState.Fail(error.getMessage()), getErrorResult(error.getCode(), error.getDeclineCode(), error.getMessage()));
            } else {
                setPaymentResult(PaymentState.Fail());
            }
        }
    }

    /**
     * Puts the code and message into the body fields and also puts code, decline code and message
     * into ext under Stripe key names. A null value is stored as null in the HashMap.
     */
    private PaymentPayChannelErrorBody getErrorResult(String code, String declineCode, String message) {
        PaymentPayChannelErrorBody paymentPayChannelErrorBody = new PaymentPayChannelErrorBody();
        paymentPayChannelErrorBody.errorCode = code;
        paymentPayChannelErrorBody.errorMessage = message;
        Map<String, String> stripeErrorData = new HashMap<>();
        stripeErrorData.put("com.stripe.lib:DeclineCodeKey", declineCode);
        stripeErrorData.put("com.stripe.lib:ErrorMessageKey", message);
        stripeErrorData.put("com.stripe.lib:StripeErrorCodeKey", code);
        paymentPayChannelErrorBody.ext = stripeErrorData;
        return paymentPayChannelErrorBody;
    }

    /**
     * Asks the user whether to retry the payment.
     */
    private void showStripeTryAgainDialog(String paymentMethodId, String clientSecret) {
        new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setContent(getActivity().getString(R.string.payment_pay_failed_retry))
                .setRightButton(getActivity().getString(R.string.payment_dialog_confirm), (view, dialog) -> {
                    dialog.dismiss();
                    // Each retry replaces the remembered params, and its outcome again arrives in
                    // onSuccess or onError.
                    if (paymentMethodId == null) {
                        payWithSecret(clientSecret);
                    } else {
                        payWithStripePaymentIntent(paymentMethodId, clientSecret);
                    }
                })
                .setLeftButton(getActivity().getString(R.string.payment_dialog_cancel), (view, dialog) -> {
                    dialog.dismiss();
                })
                .singleButton()
                .build(getActivity()).showDialog();
    }
}
