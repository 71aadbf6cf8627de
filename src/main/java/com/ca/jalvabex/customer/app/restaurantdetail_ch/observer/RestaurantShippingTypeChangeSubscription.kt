/*
 * Shares a single registry of listeners for shipping type changes on the restaurant detail page;
 * notifyDataChanged forwards the given shippingType integer unchanged to each listener in
 * registration order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.observer

/**
 * 商家详情页面的货物配送类型改变订阅器
 */
class RestaurantShippingTypeChangeSubscription {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RestaurantShippingTypeChangeSubscription() }
    }

    /**
     * Held strongly, so each registered listener stays in the list until unregistered, and
     * duplicate entries each receive the call.
     */
    private val mObserverMap = mutableListOf<RestaurantShippingTypeChangeObserver>()

    fun registerRestaurantShippingTypeChangeObserver(observer: RestaurantShippingTypeChangeObserver) {
        mObserverMap.add(observer)
    }

    fun unregisterRestaurantShippingTypeChangeObserver(observer: RestaurantShippingTypeChangeObserver) {
        mObserverMap.remove(observer)
    }

    fun notifyDataChanged(shippingType: Int) {
        if (mObserverMap.isNotEmpty()) {
            for (observer in mObserverMap) {
                observer.onDataChanged(shippingType)
            }
        }
    }

    interface RestaurantShippingTypeChangeObserver {
        fun onDataChanged(shippingType: Int)
    }
}
