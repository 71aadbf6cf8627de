/*
 * Lists three card title states, each paired with an identical type string.
 */
package com.ca.jalvabex.model.vip

enum class VipCardTitleType(val type: String) {
    /**
     * 支持续费或者开通
     */
    SUPPORT_SUBSCRIPTION("SUPPORT_SUBSCRIPTION"),
    /**
     * 不支持续费或者开通
     */
    UNSUPPORTED_SUBSCRIPTION("UNSUPPORTED_SUBSCRIPTION"),

    VIP_RENEW("VIP_RENEW"),

}
