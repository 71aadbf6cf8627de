/*
 * Holds three Stripe setup strings; unlike the bind results, it does not extend PaymentBaseEntity.
 */
package ca.jalvabex.android.payment.model.response.bind;

/**
 * stripe 绑卡Intent 配置.
 */
public class PaymentStripeSetupIntentConfig {
    public String setupIntentId;
    public String publishableKey;
    public String stripeClientSecret;
}
