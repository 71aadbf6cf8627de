/*
 * Source-retained annotation for parameters and fields that holds the outcome strings success,
 * fail and cancel, the same values DPUnion reads from the SDK.
 */
package ca.jalvabex.android.payment.business.pay.dp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describe:支付状态
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER,ElementType.FIELD})
public @interface PaymentDPPayState {
    String SUCCESS = "success";
    //支付失败
    String FAIL = "fail";
    //支付取消
    String CANCEL = "cancel";
}
