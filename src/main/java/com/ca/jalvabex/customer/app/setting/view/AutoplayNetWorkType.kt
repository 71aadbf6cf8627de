/*
 * Three autoplay network choices, each pairing an integer code from 0 to 2 with the string
 * resource shown for it.
 */
package com.ca.jalvabex.customer.app.setting.view

import androidx.annotation.StringRes

import com.ca.jalvabex.customer.R

enum class AutoplayNetWorkType(val type: Int, @StringRes val strRes: Int) {
    MOBILE_AND_WLAN(0, R.string.autoplay_setting_mobile_network_and_wlan),
    ONLY_WLAN(1, R.string.autoplay_setting_only_wlan),
    CLOSURE(2, R.string.autoplay_setting_closure)
}
