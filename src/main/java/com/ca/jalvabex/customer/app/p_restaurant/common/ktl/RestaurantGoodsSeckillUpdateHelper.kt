/*
 * Looks up the countdown view under a parent view and hands it a timestamp, which may be null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.ktl

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodCutDownView

/**
 * 更新商品的秒杀信息
 */
object RestaurantGoodsSeckillUpdateHelper {

    /**
     * 更新商品秒杀的时间
     */
    fun updateGoodsSeckillCutDown(parent: View, goodCutDownTimeStamp: Long?) {
        val goodCutDown = parent.findViewById<View>(R.id.v_good_cut_down)
        // A missing view, or a view of another type, is skipped without error, so no update
        // happens.
        if (goodCutDown is GoodCutDownView) {
            goodCutDown.updateTimeInfo(goodCutDownTimeStamp)
        }
    }
}
