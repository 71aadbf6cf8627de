/*
 * Derives shared-delivery countdown and status text for a bulk entity. It compares the entity's
 * finalizedTime, in seconds, with the server timestamp cached in ApplicationMemory, in
 * milliseconds. getDifferentialTime feeds the countdown check, and getFinalizedTimeString formats
 * the deadline in the device locale and time zone.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import android.content.Context

import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.ShareDeliveryStatus
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity
import com.jalvabex.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun RestaurantBulkEntity.isShowCountDown() = run {
    //当前时间距离截止时间小于3个小时才显示
    var isShowDeliveryFlag = false
    if (isSharedDelivery()) {
        val diff: Long = getDifferentialTime()
        // The window is inclusive at both ends, from 0 to 10,800,000 ms. A deadline that has
        // already passed gives a negative diff and hides the countdown.
        val diffThreeHoursFlag =
            diff >= 0 && diff <= 3 * 60 * 60 * 1000L
        if (status == ShareDeliveryStatus.UNDERWAY.value && diffThreeHoursFlag) {
            isShowDeliveryFlag = true
        }
    }
    isShowDeliveryFlag
}

internal fun RestaurantBulkEntity.getDifferentialTime(): Long {
    val currentWithRequest = ApplicationMemory.getInstance().serverTimeStamp
    // Seconds are scaled to milliseconds first, so finalizedTime 1000 with a server time of 400000
    // gives 600000. The !! throws when no server time is cached.
    val finalizedTimeStamp = finalizedTime * 1000 - currentWithRequest!!
    return finalizedTimeStamp
}

internal fun RestaurantBulkEntity.getFinalizedTimeString(context: Context): String = run {
    val finalizedTimeStamp = finalizedTime * 1000

    val requestTimeStamp = ApplicationMemory.getInstance().serverTimeStamp
    val timeAboutString: String
    val timePattern: String
    // Deadlines on the same calendar day as the server time use the same-day pattern; all others
    // use the full pattern.
    if (DateUtils.isSameDay(finalizedTimeStamp, requestTimeStamp)) {
        timePattern = context.getString(R.string.sharedDelivery_finalized_time_same_day_pattern)
        timeAboutString = convertLongFormatToPattern(finalizedTimeStamp, timePattern)
    } else {
        timePattern = context.getString(R.string.sharedDelivery_finalized_time_pattern)
        timeAboutString = convertLongFormatToPattern(finalizedTimeStamp, timePattern)
    }
    String.format(context.getString(R.string.sharedDelivery_endedTime), timeAboutString)
}

internal fun RestaurantBulkEntity.getBulkErrorStatusMessage(context: Context): String {
    // The checks run in this order and the first match wins; an entity in none of these states
    // gets an empty string.
    return if (isBulkEnd()) {
        context.resources.getString(R.string.sharedDelivery_endedInfo)
    } else if (isBulkOrdered()) {
        context.resources.getString(R.string.sharedDelivery_soldOutInfo)
    } else if (isBulkNotAvailable()) {
        context.resources.getString(R.string.sharedDelivery_notAvalibe)
    } else {
        ""
    }
}

private fun convertLongFormatToPattern(timeStamp: Long,pattern:String): String {
    // Creates a new formatter on each call, using the device's default locale and time zone.
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getDefault()
    return simpleDateFormat.format(timeStamp)
}
