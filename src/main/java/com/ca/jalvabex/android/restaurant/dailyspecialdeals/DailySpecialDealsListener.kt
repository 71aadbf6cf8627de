/*
 * Callbacks for following a deal link and for a finished countdown.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals

interface DailySpecialDealsListener {

    fun onSkipToLink(link: String)

    fun onCountDownFinished()

}
