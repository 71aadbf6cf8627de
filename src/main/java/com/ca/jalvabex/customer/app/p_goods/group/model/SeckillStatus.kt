package com.ca.jalvabex.customer.app.p_goods.group.model

/**
 * status holds the same text as the constant name.
 */
enum class SeckillStatus(val status: String) {
    // Before seckill starts
    TO_BE_STARTED("TO_BE_STARTED"),
    // Seckill in progress
    IN_PROGRESS("IN_PROGRESS"),
    // After seckill ends
    COMPLETED("COMPLETED")
}
