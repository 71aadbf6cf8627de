/*
 * Holds the deals title bar's header data and derives the shown subtitle and whether the type is
 * the daily-special mode.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsMode

data class LandingFanDealsGoodsSeckillTitleBean (
    private var _subTitle: String?,
    val activityRuleLink: String?,
    val isHideSearchView: Boolean? = null,
    val type: String?,
    val title: String?
) {

    val subTitle: String
        get() = _subTitle?.let {
            // Null yields empty text; passing text gets a leading space and separator.
            if (it.isNotNullOrEmptyOrBlank()) " \u4e28 $_subTitle" else null
        } ?: ""

    /**
     * 是否为fandeals：每日特惠类型
     */
    fun isFanDealsDailySpecialType(): Boolean{
        return type == FanDealsMode.FLASH_DAILY_SPECIAL.mode
    }

}
