/*
 * Declares the callback through which the deal views pass the list of goods to be reported.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.views

import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean

interface DailySpecialDealsReportListener {
    /**
     * @param reportDataList 上报的商品数据
     */
    fun reportTrackerEvent(reportDataList: List<DailySpecialDealsGoodsBean>)
}
