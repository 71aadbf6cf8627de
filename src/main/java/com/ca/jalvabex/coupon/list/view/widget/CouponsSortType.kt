/*
 * Coupon list sort orders; each constant carries its own name as its string value.
 */
package com.ca.jalvabex.coupon.list.view.widget

enum class CouponsSortType(val value: String){
    DEFAULT("DEFAULT"),
    EXPIRING_SOON ("EXPIRING_SOON"),
    DENOMINATION_DESC ("DENOMINATION_DESC"),
    RECEIVED_TIME_DESC("RECEIVED_TIME_DESC")
}
