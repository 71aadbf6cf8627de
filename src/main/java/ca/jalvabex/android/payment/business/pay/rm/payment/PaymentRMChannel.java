/*
 * Marks String parameters and fields meant to hold one of the payment channel codes declared
 * below.
 */
package ca.jalvabex.android.payment.business.pay.rm.payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention means the compiler discards this marker, so nothing can check it at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface PaymentRMChannel {
    String TNG_APP = "TNG_MY";
    String BOOST_APP = "BOOST_MY";
    String ALIPAY_CN = "ALIPAY_CN";
    String GRAB_APP = "GRABPAY_MY";
    String WECHAT_MY = "WECHATPAY_MY";
}
