package com.ca.jalvabex.model.common

/**
 * The tag integers identify each claim type; renumbering changes the meaning of stored or received
 * values.
 */
enum class ClaimTypeTag(val tag: Int) {
     RECEIVE(1),  // 领取
     REDEEM(2),   // 兑换
     SWELL(3),    // 膨胀
     ENJOY(4),    // 享受
     PLATFORM_POINT(5),  // 花费平台积分
     PLATFORM_POINT_REDEEM(6),   // 兑换平台积分
     POINT_RECHARGE(7), // 积分充值

}
