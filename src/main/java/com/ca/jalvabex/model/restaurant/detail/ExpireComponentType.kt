/*
 * Gives each component kind a fixed integer code. No value has code 5, since the codes jump from
 * MERCHANT_VOUCHER's 4 to UPGRADE_SUPER_CARD's 6.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class ExpireComponentType(val type: Int) {
    /**
     * 新人专享
     */
    NEW_USER(1),

    /**
     * 老朋友送
     */
    OLD_FRIEND(2),

    /**
     * 超大额优惠
     */
    LARGE(3),

    /**
     * 商家优惠券
     */
    MERCHANT_VOUCHER(4),

    /**
     * 升级超级卡
     */
    UPGRADE_SUPER_CARD(6)

}
