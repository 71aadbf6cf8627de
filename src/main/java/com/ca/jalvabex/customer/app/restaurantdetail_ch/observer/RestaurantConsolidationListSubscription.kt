/*
 * Keeps a single shared registry of listeners for top-up info updates; notifyUpdate passes the
 * same TopUpInfoModel to every registered listener in the order they were added, and listeners
 * stay held until they are unregistered.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.observer

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel

/**
 * 商家充值组合集合订阅器
 */
class RestaurantConsolidationListSubscription {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RestaurantConsolidationListSubscription() }
    }

    /**
     * Duplicates are allowed: registering twice means two onUpdate calls per notify, and
     * unregister removes only the first matching entry.
     */
    private val mObserverMap = mutableListOf<RestaurantConsolidationListObserver>()

    fun registerRestaurantConsolidationListObserver(observer: RestaurantConsolidationListObserver) {
        mObserverMap.add(observer)
    }

    fun unregisterRestaurantConsolidationListObserver(observer: RestaurantConsolidationListObserver) {
        mObserverMap.remove(observer)
    }

    fun notifyUpdate(topUpInfoModel: TopUpInfoModel) {
        if (mObserverMap.isNotEmpty()) {
            for (observer in mObserverMap) {
                observer.onUpdate(topUpInfoModel)
            }
        }
    }

    interface RestaurantConsolidationListObserver {
        fun onUpdate(topUpInfoModel: TopUpInfoModel)
    }
}
