/*
 * Declares SuperCouponSwellIView as an interface with no members.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card

interface SuperCouponSwellIView {
}
