/*
 * Pays a Stripe PaymentIntent with GrabPay. After checking the key and the secret, it configures
 * Stripe globally and confirms the intent with GrabPay payment method params built from the
 * metadata. It uses a local Stripe client instead of StripeChannel's field. Its onActivityResult
 * does not call the parent, so StripeChannel's result dispatch does not run here.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.io.Serializable;
import java.util.Map;

public class StripeGrab extends StripeChannel<StripeGrab.Params> {

    public static class Params implements Serializable {
        /**
         * client_secret : <client secret>
         * source_id : <payment method id>
         * metadata : {"uly_tran_no":"<string>","stripe_tran_no":"<string>"}
         * publishable_key : <publishable key>
         */
        public String source_id;
        public Map<String,String>  metadata;
        public String client_secret;
        public String publishable_key;
    }

    @Override
    protected void goAwayToPay(Params grabParams) {
        // With a missing key or secret it reports a failed result and returns.
        if (TextUtils.isEmpty(grabParams.publishable_key) || TextUtils.isEmpty(grabParams.client_secret)) {
            setPaymentResult(PaymentState.Fail());
            return;
        }
        PaymentConfiguration.init(getActivity(), grabParams.publishable_key);
        payOnStripeGrab(grabParams.client_secret, grabParams.metadata);
    }

    private void payOnStripeGrab(String clientSecret,  Map<String,String>  metadata) {
        // Metadata is required; without it the payment is reported as failed before any Stripe
        // call.
        if (metadata == null) {
            setPaymentResult(PaymentState.Fail());
            return;
        }
        // The billing details are left empty, and the metadata map goes with the GrabPay payment
        // method.
        ConfirmPaymentIntentParams params =  ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                PaymentMethodCreateParams.createGrabPay(new PaymentMethod.BillingDetails.Builder().build(), metadata), clientSecret);
        params.setReturnUrl(STRIPE_RETURN_URL);

        // Reads the key that goAwayToPay has just stored in PaymentConfiguration, so this call
        // must come after that init.
        Stripe stripe = new Stripe(getActivity(), PaymentConfiguration.getInstance(getActivity()).getPublishableKey());
        stripe.confirmPayment(getActivity(), params);
    }

    /**
     * super is not called, so neither AbsPayChannel nor StripeChannel sees these results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // activity results are not handled for GrabPay
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.StripeGrab;
    }
}
