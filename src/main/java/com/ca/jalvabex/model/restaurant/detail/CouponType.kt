/*
 * Defines the coupon kinds as constants, each carrying a string equal to its own constant name.
 */
package com.ca.jalvabex.model.restaurant.detail

/**
 * Because type always matches name, looking a constant up by its type string with valueOf finds
 * the same constant.
 */
enum class CouponType(val type: String) {
    NEW_USER("NEW_USER"),
    OLD_FRIEND("OLD_FRIEND"),
    LARGE("LARGE"),
    LARGE_SWELL("LARGE_SWELL"),
    LARGE_VIP("LARGE_VIP"),
    LARGE_VIP_SWELL("LARGE_VIP_SWELL"),
    UPGRADE_SUPER_CARD("UPGRADE_SUPER_CARD"),
    UPGRADE_SUPER_CARD_SWELL("UPGRADE_SUPER_CARD_SWELL"),
    UPGRADE_SUPER_CARD_VIP("UPGRADE_SUPER_CARD_VIP"),
    UPGRADE_SUPER_CARD_VIP_SWELL("UPGRADE_SUPER_CARD_VIP_SWELL"),
    MERCHANT_VOUCHER("MERCHANT_VOUCHER"),
}
