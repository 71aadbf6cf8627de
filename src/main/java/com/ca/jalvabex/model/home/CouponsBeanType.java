/*
 * Maps each coupon kind to its integer code (merchant 0, platform 1, cash 2), which getTypeCode
 * returns.
 */
package com.ca.jalvabex.model.home;

/**
 * 优惠券类型
 * 1-平台券 2-现金券 0-商家券
 */
public enum CouponsBeanType {
    TYPE_PLATFORM(1),
    TYPE_CASH(2),
    TYPE_MERCHANTS(0);
    /**
     * The code differs from ordinal(): TYPE_MERCHANTS has ordinal 2 but code 0, so comparisons
     * must go through getTypeCode.
     */
    private final int typeCode;

    CouponsBeanType(int type) {
        typeCode = type;
    }

    public int getTypeCode() {
        return typeCode;
    }

}
