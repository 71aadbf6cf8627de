/*
 * Provides one shared registry of score observers; notifyUpdate calls onUpdateIntegral on each
 * registered observer in insertion order without passing any data.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.observer

/**
 * 商家积分更新订阅器
 */
open class RestaurantScoreSubscription {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RestaurantScoreSubscription() }
    }

    /**
     * Entries are kept until explicitly unregistered, and an observer added twice is called twice.
     */
    private val mObserverMap = mutableListOf<RestaurantScoreObserver>()

    fun registerRestaurantScoreObserver(observer: RestaurantScoreObserver) {
        mObserverMap.add(observer)
    }

    fun unregisterRestaurantScoreObserver(observer: RestaurantScoreObserver) {
        mObserverMap.remove(observer)
    }

    fun notifyUpdate() {
        if (mObserverMap.isNotEmpty()) {
            for (observer in mObserverMap) {
                observer.onUpdateIntegral()
            }
        }
    }

    interface RestaurantScoreObserver {
        fun onUpdateIntegral()
    }
}
