/*
 * Records when the unreviewed-order prompt was last shown and for which order, in the
 * SharedPreferences file named NAME. That record answers two checks: whether the configured
 * interval has passed, and whether an order differs from the last one shown. Both keys are
 * prefixed with a value from ApplicationMemory, so each prefix keeps its own record.
 */
package com.ca.jalvabex.customer.app.p_order.list.usecase

import android.content.SharedPreferences

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getSharePreference

import com.ca.jalvabex.customer.base.FTApplication

/**
 * 功能：管理未评价订单展示的代理类
 */
class LastUnEvaluateOrderViewsDelegate {

    /**
     * Holds the single instance that the companion's instance getter returns.
     */
    object SingleTon {
        val INSTANCE =
            LastUnEvaluateOrderViewsDelegate()
    }

    companion object {
        val instance: LastUnEvaluateOrderViewsDelegate
            get() = SingleTon.INSTANCE
        const val NAME = "evaluate_order_sp"
        const val DISPLAY_TIME = "displayTime"
        const val ORDER_SN = "orderSn"

        //确保用户切换国家等信息，可以重置展示状态
        val TIME_KEY by lazy {
            ApplicationMemory.getInstance().getCountryAndWeChatId() + "_" + DISPLAY_TIME
        }
        val ORDER_KEY by lazy {
            ApplicationMemory.getInstance().getCountryAndWeChatId() + "_" + ORDER_SN
        }
    }


    private val sharedPreferences: SharedPreferences by lazy {
        FTApplication.getApp().getSharePreference(NAME)
    }


    /**
     * A null orderSn writes nothing; otherwise the time and the order number are written in one
     * edit, which is applied asynchronously.
     */
    fun displayUnEvaluateOrder(orderSn: String?) {
        orderSn?.let {
            sharedPreferences.edit().apply {
                putLong(TIME_KEY, System.currentTimeMillis())
                putString(ORDER_KEY, orderSn)
            }.apply()
        }
    }

    /**
     * 这里避免频繁刷新导致用户会一直看到未评论的弹框反馈
     * 防止用户的不方便，这里添加一个限定条件，每次弹框展示的时间间隔必须控制
     */
    fun shouldDisplayUnEvaluateOrderByTime(): Boolean {
        val time = ApplicationMemory.getInstance().getReviewsTime()
        //时间阈值<=0，不适用
        if (time <= 0) return false
        val recodeDisplayTime = sharedPreferences.getLong(TIME_KEY, 0)
        // The threshold is compared in milliseconds: with a threshold of 3600000 and a record at
        // 1000, the check turns true at 3601000; with no record the stored 0 makes the gap the
        // whole epoch time.
        return System.currentTimeMillis() - recodeDisplayTime >= time
    }

    /**
     * 根据账号，上次展示订单弹框的orderSn进行判断
     */
    fun shouldDisplayUnEvaluateByOrderSn(orderSn: String): Boolean {
        //只存储一个订单sn，避免重复展示对应的订单
        return sharedPreferences.getString(ORDER_KEY, "") != orderSn
    }
}
