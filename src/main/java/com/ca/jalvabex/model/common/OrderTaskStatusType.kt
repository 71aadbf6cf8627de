/*
 * Maps each task status to the string code that OrderTaskStatusBean.status is compared against.
 */
package com.ca.jalvabex.model.common

enum class OrderTaskStatusType(val type: String) {

    UN_RECEIVE("unReceive"),
    RECEIVED("received"),
    COMPLETED("completed"),
    EXPIRED("expired")

}
