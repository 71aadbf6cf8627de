/*
 * These are the actions a coupon row passes to its click callback.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

enum class CouponClickAction {
    ACTION_BUY_MEMBERSHIP, // 购买会员
    ACTION_SHOP_DISCOUNT, // 店铺折扣券
    ACTION_VOUCHER_COUPONS // 大额优惠券
}
