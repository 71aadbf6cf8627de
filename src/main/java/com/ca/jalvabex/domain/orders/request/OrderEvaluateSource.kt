/*
 * Numeric source codes for unevaluated orders versus the user's own evaluations.
 */
package com.ca.jalvabex.domain.orders.request

enum class OrderEvaluateSource(val source:Int) {
    /**
     * 未评价
     */
    UN_EVALUATED(1),
    /**
     * 我的评价
     */
    MY_EVALUATED(2),
}
