/*
 * Chooses which restaurant detail screen to open. An empty encrypted restaurant id is reported
 * instead of navigating. Otherwise the cached app language picks the Chinese-language activity or
 * the default one. Callers use one shared instance, and single-task re-entry only notifies a
 * subscription with the restaurant id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import android.content.Context
import ca.jalvabex.android.international.language.InternationalLanguageManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantDetailChActivity
import com.ca.jalvabex.customer.base.FTApplication
import kotlin.LazyThreadSafetyMode

/**
 *  餐厅进入方式
 */
class RestaurantDetailRoute {

    /**
     * Synchronized lazy initialization creates only one instance, even when several threads touch
     * it first at the same time.
     */
    companion object {
        /**
         * 单例实体类
         */
        val instance: RestaurantDetailRoute by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RestaurantDetailRoute()
        }
    }

    /**
     * 启动餐厅页
     */
    fun startRestaurantDetailActivity(context: Context, model: RestaurantDetailPageModel) {
        // A null or empty id starts no activity at all; it is only reported.
        if (model.encryptedRestaurantId.isNullOrEmpty()) {
            RestaurantDetailReportRTraceIdEmptyEvent.instance.reportRestaurantIdEmptyEvent()
        } else {
            // Evaluated on every launch, so a change in the cached language takes effect on the
            // next launch.
            if (isGoToRestaurantCh()) {
                RestaurantDetailChActivity.startRestaurantActivity(context,model)
            }else{
                RestaurantActivity.startRestaurantActivity(context,model)
            }
        }
    }

    /**
     * 载入SingleTask模式
     */
    fun startRestaurantActivitySingleTaskMode(context: Context?, restaurantId: String) {
        // With a null context the method returns before notifying the subscription with the
        // restaurant id.
        context ?: return
        RestaurantSingleTaskSubscription.instance.notifyReFresh(restaurantId)
    }

    /**
     * 当前语言是中文，进入中文餐厅页面
     */
    fun isGoToRestaurantCh() =
        InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())
}
