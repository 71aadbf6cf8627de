/*
 * Sends mini shop cart discount changes to observers according to restaurant. Observers register
 * under a restaurant id through the lazily created shared instance. notifyDiscountInfo gives the
 * id and PriceFavorableBean to each observer registered under an equal id, and a null id matches
 * null registrations. The list has no locking of its own.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.observer

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.PriceFavorableBean

/**
 * miniShopCart折扣变更
 */
class MiniShopCartDiscountSubscription {

    interface MiniShopCartDiscountObserver {

        fun updateDiscountInfo(restaurantId: String?, data: PriceFavorableBean?)
    }

    private val mObserverList = ArrayList<kotlin.Pair<String?, MiniShopCartDiscountObserver>>()

    companion object {
        val instance: MiniShopCartDiscountSubscription by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            MiniShopCartDiscountSubscription()
        }
    }

    fun registerMiniShopCartDiscountObserver(restaurantId: String?, observer: MiniShopCartDiscountObserver) {
        mObserverList.add(Pair(restaurantId, observer))
    }

    fun unregisterMiniShopCartDiscountObserver(restaurantId: String?, observer: MiniShopCartDiscountObserver) {
        // Removal matches by Pair equality, so both the id and the observer must equal the
        // registration, and a pair registered twice needs two removals.
        mObserverList.remove(Pair(restaurantId, observer))
    }

    fun notifyDiscountInfo(restaurantId: String?, data: PriceFavorableBean?) {
        // filter builds a separate list first, so an observer can unregister itself during its
        // callback without disturbing the iteration.
        mObserverList.filter { it.first == restaurantId }.let {
            it.forEach { pair ->
                pair.second.updateDiscountInfo(restaurantId, data)
            }
        }
    }
}
