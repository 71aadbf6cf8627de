/*
 * Lists the three coupon button states, each tagged with an integer status code.
 */
package com.ca.jalvabex.model.home

enum class CouponButtonStatus(val status:Int){
    /**  可领取*/
    COUPONS_AVAILABLE(1),
    /**  去使用*/
    COUPONS_RECEIVED(2),
    /**  已领完*/
    COUPONS_REDEMPTION_ENDS(3);
}
