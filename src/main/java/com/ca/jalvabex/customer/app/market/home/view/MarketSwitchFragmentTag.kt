/*
 * Tabs for market fragment switching, each with a string tag, a title string resource and a
 * numeric code running from 0 to 2.
 */
package com.ca.jalvabex.customer.app.market.home.view

import androidx.annotation.StringRes
import com.ca.jalvabex.customer.R

enum class MarketSwitchFragmentTag(
    val tag: String,
    @StringRes val value: Int,
    val code: Int
) {

    HOME("home", R.string.market_home, 0),
    ALL_GOODS("allGoods", R.string.market_all_category, 1),
    EVALUATE("evaluate", R.string.market_review, 2)

}
