/*
 * Maps delivery range membership to integer codes: 1 inside, 0 outside.
 */
package com.ca.jalvabex.model.common

enum class ShareDeliveryInRange(val value: Int) {
    IN_RANGE(1),    //在配送范围内
    NOT_IN_RANGE(0) //不在配送范围内
}
