/*
 * Pays a Stripe PaymentIntent with Alipay. It configures Stripe with the publishable key and has
 * Stripe confirm the intent with the client secret, then hands the order info Stripe returns to
 * the Alipay SDK. The outcome comes back through the anonymous callback here, not StripeChannel's
 * callbacks, which report success, cancel or failure themselves.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import com.alipay.sdk.app.PayTask;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.StripeIntent;

import java.io.Serializable;

public class StripeAlipay extends StripeChannel<StripeAlipay.Params> {

    public static class Params implements Serializable {
        public String clientSecret;
        public String publishableKey;
    }

    @Override
    protected void goAwayToPay(Params params) {
        // Without parameters there is no key or secret, so a plain failure is reported and nothing
        // else runs.
        if (params == null) {
            setPaymentResult(PaymentState.Fail());
            return;
        }
        // This configures with the application context, and initStripe then configures again with
        // the activity. initStripe creates the Stripe client only on its first call.
        PaymentConfiguration.init(getActivity().getApplicationContext(), params.publishableKey);
        initStripe(params.publishableKey);

        stripe.confirmAlipayPayment(
                ConfirmPaymentIntentParams.createAlipay(params.clientSecret),
                orderInfo -> {
                    // Runs the Alipay SDK with the order info from Stripe, and the returned map
                    // goes back to Stripe to finish the confirmation. Because no payWith method
                    // runs in this class, StripeChannel's onActivityResult does not forward
                    // results for it.
                    PayTask alipay = new PayTask(getActivity());
                    return alipay.payV2(orderInfo, true);
                },
                new ApiResultCallback<PaymentIntentResult>() {
                    @Override
                    public void onSuccess(PaymentIntentResult result) {
                        final StripeIntent.Status status = result.getIntent().getStatus();
                        if (status == StripeIntent.Status.Succeeded) {
                            // Payment succeeded, show a receipt view
                            setPaymentResult(PaymentState.Success());
                        } else if (status == StripeIntent.Status.Canceled) {
                            setPaymentResult(PaymentState.Cancel());
                        } else {
                            // Any status other than Succeeded or Canceled counts as a failure and
                            // carries Stripe's failure message.
                            setPaymentResult(PaymentState.Fail(result.getFailureMessage()), new PaymentPayChannelErrorBody(result.getFailureMessage()));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()), new PaymentPayChannelErrorBody(e.getLocalizedMessage()));
                    }
                });
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.StripeAlipay;
    }
}
