/*
 * Lists the providers and bind types that can be attached as stored payment methods, plus the
 * header types for the pay page. Each PaymentMethodProvider pairs one Provider with one BindType
 * and a code. The @StringDef annotations let Android lint restrict String parameters to the listed
 * values.
 */
package ca.jalvabex.android.payment.business;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaymentProviderConstants {

    public enum PaymentMethodProvider {
        /**
         * Codes follow the provider, not the declaration order: Stripe 3xx, Adyen 4xx, Braintree
         * 5xx, Ant 6xx; a Braintree entry carries one of three bind types.
         */
        StripeCreditCard(Provider.STRIPE, BindType.CARD, 301),

        AdyenCreditCard(Provider.ADYEN, BindType.CARD, 401),

        AntCreditCard(Provider.ANT, BindType.CARD, 601),

        BraintreeCreditCard(Provider.BRAINTREE, BindType.CARD, 501),
        BraintreePaypal(Provider.BRAINTREE, BindType.PAYPAL, 502),
        BraintreeVenmo(Provider.BRAINTREE, BindType.VENMO, 503);

        PaymentMethodProvider(String payProvider, String bindType, int code) {
            this.provider = payProvider;
            this.bindType = bindType;
            this.code = code;
        }

        private final String provider;
        private final String bindType;
        private final int code;

        public String getProvider() {
            return provider;
        }

        public String getBindType() {
            return bindType;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * SOURCE retention means the annotation only guides lint checks at compile time and is absent
     * at runtime, so nothing stops other strings from being passed.
     */
    @StringDef(value = {Provider.ADYEN, Provider.STRIPE, Provider.BRAINTREE, Provider.ANT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Provider {
        String ADYEN = "ADYEN";
        String STRIPE = "STRIPE";
        String BRAINTREE = "BRAINTREE";
        String ANT = "ANT";
    }

    @StringDef(value = {BindType.CARD, BindType.PAYPAL, BindType.VENMO, BindType.WALLET})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindType {
        String CARD = "CARD";
        String PAYPAL = "PAYPAL";
        String VENMO = "VENMO";
        // The constant is WALLET but the value is "JALVABEX_CASH", and no PaymentMethodProvider
        // uses it.
        String WALLET = "JALVABEX_CASH";
    }

    /**
     * Wraps the header type strings; getHeaderType returns the same text as the constant name.
     */
    public enum PaymentPayHeaderType {
        //会员
        MEMBER("MEMBER"),
        //其他
        OTHER("OTHER");

        PaymentPayHeaderType(String headerType) {
            this.headerType = headerType;
        }

        private final String headerType;

        public String getHeaderType() {
            return headerType;
        }
    }
}
