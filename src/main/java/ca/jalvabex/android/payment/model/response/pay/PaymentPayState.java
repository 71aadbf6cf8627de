/*
 * Groups the payment status strings as constants for marking parameters and fields. With SOURCE
 * retention the annotation is dropped at compile time, so it adds no runtime check.
 */
package ca.jalvabex.android.payment.model.response.pay;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface PaymentPayState {

    String INIT = "INIT";

    String PROCESSED = "PROCESSING";
    String CANCEL = "CANCEL";
    String FAIL = "FAIL";
    String SUCCESS = "SUCCESS";
}
