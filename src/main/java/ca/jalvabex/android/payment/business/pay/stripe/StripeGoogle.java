/*
 * Pays through Google Pay backed by Stripe. goAwayToPay stores the parameters and sets up Stripe.
 * Unless the parameters report success already, it then builds a Google Pay request description:
 * the environment, the merchant, a card method with Stripe's tokenization specification, and the
 * transaction info. onActivityResult first lets StripeChannel handle Stripe confirmation results.
 * A Google Pay OK result then confirms the PaymentIntent with the stored client secret, whose
 * outcome comes back through StripeChannel's callbacks, while cancel and error results are
 * reported directly. The nested classes mirror the fields of that request.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.GooglePayConfig;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class StripeGoogle extends StripeChannel<StripeGoogle.Params> {

    public static class Params implements Serializable {
        public boolean isProd;
        public boolean isSucceed;
        public String clientSecret;
        public String stripeTranNo;
        public List<String> allowedAuthMethods;
        public List<String> allowedCardNetworks;
        public float amount;
        public String merchantName;
        public boolean billingAddressRequired;
        public String publishableKey;
        public String totalPriceStatus;
        public String currency;
        public String country;
        public boolean emailRequired;
    }

    /**
     * Kept so onActivityResult can still reach the client secret after Google Pay returns.
     */
    private Params params;

    @Override
    protected void goAwayToPay(Params params) {
        this.params = params;
        initStripe(params.publishableKey);

        // When isSucceed is true, Google Pay is skipped and success is reported at once.
        if (params.isSucceed) {
            setPaymentResult(PaymentState.Success());
        } else {
            try {
                GooglePayConfig googlePayConfig = new GooglePayConfig(getActivity());
                // Stripe's GooglePayConfig supplies the tokenization specification, which makes
                // Google Pay tokenize card data for Stripe.
                JSONObject tokenizationSpecification = googlePayConfig.getTokenizationSpecification();

                DataRequest dataRequest = new DataRequest();
                // isProd picks the PRODUCTION or TEST environment and overrides the DataRequest
                // default.
                dataRequest.environment = params.isProd ? "PRODUCTION" : "TEST";
                // The merchant name is passed as both the merchant id and the name.
                dataRequest.merchantInfo = new MerchantInfo(params.merchantName, params.merchantName);
                dataRequest.emailRequired = params.emailRequired;

                CardPaymentMethod cardPaymentMethod = new CardPaymentMethod();
                Parameters parameters = new Parameters();
                parameters.allowedAuthMethods = params.allowedAuthMethods;
                parameters.allowedCardNetworks = params.allowedCardNetworks;
                parameters.billingAddressRequired = params.billingAddressRequired;

                cardPaymentMethod.parameters = parameters;
                cardPaymentMethod.tokenizationSpecification = tokenizationSpecification;

                dataRequest.allowedPaymentMethods = Collections.singletonList(cardPaymentMethod);

                TransactionInfo transactionInfo = new TransactionInfo();
                // The float is turned into a string by concatenation, so 12.5f becomes "12.5" and
                // 10f becomes "10.0".
                transactionInfo.totalPrice = params.amount + "";
                transactionInfo.totalPriceStatus = params.totalPriceStatus; //(NOT_CURRENTLY_KNOWN), (ESTIMATED), (FINAL)
                transactionInfo.currencyCode = params.currency;
                transactionInfo.countryCode = params.country;
                dataRequest.transactionInfo = transactionInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the Stripe confirmation were handled by the parent; only Google Pay results go on.
        if (stripe != null && stripe.isPaymentResult(requestCode, data)) {
            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The user has successfully completed the flow and the result of this flow is contained in data.
                if (data != null) {
                    // The client secret alone confirms the PaymentIntent; the returned payment
                    // data is not read here. The outcome reaches StripeChannel's onSuccess or
                    // onError, and a null data reports nothing.
                    payWithSecret(params.clientSecret);
                }
                break;
            case Activity.RESULT_CANCELED:
                // The user canceled the operation of the payment data;
                setPaymentResult(PaymentState.Cancel());
                break;
            case AutoResolveHelper.RESULT_ERROR:
                // In case of errors (eg. invalid parameters or no payment methods available in the setup), AutoResolveHelper#RESULT_ERROR will be returned.
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                String message = status == null ? "Google Pay error" : status.getStatusMessage();
                setPaymentResult(PaymentState.Fail(TextUtils.isEmpty(message) ? "Google Pay error" : message));
                break;
            // Any other result code is ignored.
            default:
                break;
        }
    }

    private void onGooglePaySelectCardSucceed(Intent data) {
        // Turns the Google Pay payment data JSON into Stripe PaymentMethod params and asks Stripe
        // to create the method. Only the error callback reports a result.
        PaymentData paymentData = PaymentData.getFromIntent(data);
        if (paymentData != null) {
            try {
                PaymentMethodCreateParams params = PaymentMethodCreateParams.createFromGooglePay(
                        new JSONObject(paymentData.toJson()));
                stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
                    @Override
                    public void onSuccess(PaymentMethod result) {
                    }

                    @Override
                    public void onError(Exception e) {
                        setPaymentResult(PaymentState.Fail("Exception while creating PaymentMethod"));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.StripeGoogle;
    }

    public static class DataRequest implements Serializable {
        /**
         * Defaults to PRODUCTION; requests built in goAwayToPay set it from isProd.
         */
        public String environment = "PRODUCTION"; // TEST , PRODUCTION
        /**
         * apiVersion 2 together with apiVersionMinor 0 gives Google Pay API version 2.0.
         */
        public int apiVersion = 2;
        public int apiVersionMinor = 0;
        public MerchantInfo merchantInfo;
        public List<CardPaymentMethod> allowedPaymentMethods;
        public boolean emailRequired;
        public TransactionInfo transactionInfo;
    }

    public static class MerchantInfo implements Serializable {
        public String merchantName;
        public String merchantId;

        /**
         * The id comes first and the name second, the reverse of the field order.
         */
        public MerchantInfo(String merchantId, String merchantName) {
            this.merchantId = merchantId;
            this.merchantName = merchantName;
        }
    }

    public static class CardPaymentMethod implements Serializable {
        /**
         * CARD is the only payment method type this request describes.
         */
        public String type = "CARD";
        public Parameters parameters;
        /**
         * Typed as Object so it can hold the JSONObject returned by GooglePayConfig.
         */
        public Object tokenizationSpecification;
    }

    public static class Parameters implements Serializable {
        public List<String> allowedAuthMethods;
        public List<String> allowedCardNetworks;
        public boolean billingAddressRequired;
    }

    public static class TransactionInfo implements Serializable {
        /**
         * The amount as text, built in goAwayToPay from the float amount.
         */
        public String totalPrice;
        public String totalPriceStatus; //(NOT_CURRENTLY_KNOWN), (ESTIMATED), (FINAL)
        public String currencyCode;
        public String countryCode;
    }
}
