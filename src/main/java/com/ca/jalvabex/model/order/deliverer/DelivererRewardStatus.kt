package com.ca.jalvabex.model.order.deliverer

/**
 * 骑手打赏状态
 *
 */
enum class DelivererRewardStatus(val status: Int) {
    //未打赏
    UN_REWARD(0),

    //已打赏
    REWARDED(1),

    //禁止打赏
    DISABLE_REWARD(-1)
}
