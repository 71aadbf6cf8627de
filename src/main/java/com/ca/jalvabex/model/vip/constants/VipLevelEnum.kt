package com.ca.jalvabex.model.vip.constants

/**
 * 用户等级枚举类
 */
enum class VipLevelEnum(val level: Int) {
    /**
     * 非会员
     */
    NON_VIP_LEVEL(0),

    /**
     * 白银会员
     */
    VIP_SILVER(1),

    /**
     * 黄金会员
     */
    VIP_GOLD(2)
}
