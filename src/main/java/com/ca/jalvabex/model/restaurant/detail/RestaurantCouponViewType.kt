/*
 * Maps each coupon display style to the integer viewType compared against coupon data.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class RestaurantCouponViewType(val type: Int) {
    NORMAL_SHOP_COUPON(0),
    MEMBER_SHIP(1),
    NEW_USER(2),
    LARGE_DISCOUNT(3),
    SUPER_COUPON(5),
    SUPER_COUPON_UPGRADE(6),
    VOUCHER_COUPON(7)
}
