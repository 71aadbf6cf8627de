package com.ca.jalvabex.model.order.aftersale

/**
 * 三表情选择
 */
enum class AfterSaleJudgeInfoOptionsType(val type: String) {
    /**
     * These codes are the values sent as answers in the request map.
     */
    SMILE("1"), // 笑脸
    NORMAL("2"), // 一般
    UNHAPPY("3") // 不高兴
}
