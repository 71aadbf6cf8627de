package com.ca.jalvabex.model.coupon

/**
 * 每日助力券状态，与 SuperCouponBoostModel.boostStatus 的取值同名
 */
enum class BoostStatus {
    NONE, IN_PROGRESS, COMPLETED
}
