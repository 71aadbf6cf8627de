/*
 * String keys for the four coupon-list tabs. Because of SOURCE retention the annotation itself is
 * dropped at compile time, and only the constants are used.
 */
package com.ca.jalvabex.model.coupon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description :    优惠券类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CouponsType {
    String COUPONS_TAB_OWNED = "owned";//可用
    String COUPONS_TAB_INVALID = "invalid";//失效
    String COUPONS_TAB_USED = "used";//已用
    String COUPONS_TAB_EXPIRED = "expired";//过期
}
