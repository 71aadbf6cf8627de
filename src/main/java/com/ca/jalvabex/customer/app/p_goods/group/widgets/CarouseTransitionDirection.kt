package com.ca.jalvabex.customer.app.p_goods.group.widgets

/**
 * 方向枚举
 * [FORWARD] 正向动画
 * [BACKWARD] 反向动画
 */
internal enum class CarouseTransitionDirection(val value: Int) {
    /**
     * value is the numeric code for each direction; FORWARD is 0 and BACKWARD is 1.
     */
    FORWARD(0), BACKWARD(1)
}
