/*
 * Source-only string annotation that limits the annotated parameters and fields to five
 * environment values, which lint checks when the code is built.
 */
package ca.jalvabex.android.payment.business.pay.adyen;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention keeps nothing at runtime, so a wrong string fails only the lint check and never
 * a running check.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({
        PaymentAdyenEnv.TEST,
        PaymentAdyenEnv.LIVE,
        PaymentAdyenEnv.LIVE_UNITEDSTATES,
        PaymentAdyenEnv.LIVE_AUSTRALIA,
        PaymentAdyenEnv.LIVE_EUROPE
})
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface PaymentAdyenEnv {
    String TEST = "TEST";
    String LIVE = "LIVE";
    String LIVE_UNITEDSTATES = "UNITEDSTATES";
    String LIVE_AUSTRALIA = "AUSTRALIA";
    String LIVE_EUROPE = "EUROPE";

}
