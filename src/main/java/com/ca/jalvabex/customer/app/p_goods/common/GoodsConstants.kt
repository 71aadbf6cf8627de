/*
 * Holds durations in milliseconds: a one-second interval, plus second, minute and hour lengths.
 */
package com.ca.jalvabex.customer.app.p_goods.common

class GoodsConstants {
    companion object {
        const val TIME_INTERVAL = 1000L
        const val SECOND = 1000L
        const val MINUTE = 1000L * 60 * 1
        const val HOUR = 1000L * 60 * 60
    }
}
