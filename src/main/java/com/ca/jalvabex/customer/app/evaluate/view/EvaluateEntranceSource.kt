/*
 * Lists the places an evaluation entrance opens from, each with its string source value.
 */
package com.ca.jalvabex.customer.app.evaluate.view

/**
 * descrption : 评价入口来源
 *
 */
enum class EvaluateEntranceSource(val source: String) {
    REVIEW_MORE("reviewMore"),
    ORDER_LIST("orderList"),
    ORDER_REVIEW_LIST("orderReviewList"),
    ORDER_LIST_ALERT("orderListAlert")
}
