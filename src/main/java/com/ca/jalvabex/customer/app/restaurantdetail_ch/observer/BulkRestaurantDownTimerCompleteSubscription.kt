/*
 * Holds one shared, lazily created registry of countdown-complete observers; callers register and
 * unregister listeners, and notifyDownTimerComplete calls each one with no arguments in
 * registration order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.observer

/**
 * 多商家的订阅器
 * 倒计时结束时通知全部观察者
 */
class BulkRestaurantDownTimerCompleteSubscription {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BulkRestaurantDownTimerCompleteSubscription() }
    }

    /**
     * A plain list, so the same observer added twice is notified twice, and one unregister call
     * removes only one of those entries.
     */
    private val mObserverMap = mutableListOf<BulkRestaurantDownTimerCompleteObserver>()

    fun registerDownTimerCompleteObserver(observer: BulkRestaurantDownTimerCompleteObserver) {
        mObserverMap.add(observer)
    }

    fun unregisterDownTimerCompleteObserver(observer: BulkRestaurantDownTimerCompleteObserver) {
        mObserverMap.remove(observer)
    }

    fun notifyDownTimerComplete() {
        if (mObserverMap.isNotEmpty()) {
            for (observer in mObserverMap) {
                observer.onDownTimerComplete()
            }
        }
    }

    interface BulkRestaurantDownTimerCompleteObserver {
        fun onDownTimerComplete()
    }
}
