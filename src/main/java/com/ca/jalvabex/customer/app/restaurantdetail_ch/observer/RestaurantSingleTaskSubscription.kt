/*
 * Keeps at most one restaurant detail page per restaurant id alive when a notification arrives.
 * Pages register with an id and are held weakly; both notify methods go through sendNotification
 * and differ only in the isReFresh flag they pass on. If several live pages share the id, the
 * earliest registered one gets onSingleTask and the others get finishPage.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.observer

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 商家详情是否重复的订阅器
 * 同一商家有多个页面时，除最早注册的页面外全部关闭，最早注册的页面收到通知
 * 如果有唯一，则直接通知该页面
 */
class RestaurantSingleTaskSubscription {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RestaurantSingleTaskSubscription() }
    }

    /**
     * Pairs a nullable restaurant id with a weak reference; list order is registration order, and
     * it decides which page survives.
     */
    private val mObserverList =
        CopyOnWriteArrayList<Pair<String?, WeakReference<RestaurantSingleTaskObserver>>>()

    /**
     * 观察者以弱引用保存，注册时清除已回收的和重复的观察者
     */
    fun registerRestaurantSingleTaskObserver(
        restaurantId: String?,
        observer: RestaurantSingleTaskObserver
    ) {
        // Matches the observer under any id, so registering again moves it to the end of the list
        // and keeps only its latest id.
        mObserverList.removeAll {
            val ob = it.second.get()
            ob == null || ob == observer
        }
        mObserverList.add(Pair(restaurantId, WeakReference(observer)))
    }


    fun unregisterRestaurantSingleTaskObserver(
        restaurantId: String?,
        observer: RestaurantSingleTaskObserver
    ) {
        mObserverList.removeAll {
            val ob = it.second.get()
            // An entry for this observer under a different id stays; cleared references are
            // removed regardless of id.
            ob == null || (it.first == restaurantId && ob == observer)
        }
    }

    fun notifyReFresh(
        restaurantId: String,
        shippingType: Int? = null
    ) {
        sendNotification(restaurantId, shippingType, true)
    }

    fun notifyChangeShippingType(
        restaurantId: String,
        shippingType: Int? = null
    ) {
        sendNotification(restaurantId, shippingType, false)
    }


    private fun sendNotification(
        restaurantId: String,
        shippingType: Int? = null,
        isReFresh: Boolean? = null
    ) {
        if (mObserverList.isNotEmpty()) {
            mObserverList.removeAll {
                it.second.get() == null
            }
            val obR = mObserverList.filter {
                it.first == restaurantId
            }
            // mapNotNull also skips references that were cleared after the prune above.
            val list =
                obR.mapNotNull { it.second.get() }
            if (list.isNotEmpty()) {
                if (list.size == 1) {
                    list[0].onSingleTask(
                        restaurantId,
                        shippingType,
                        isReFresh
                    )
                } else {
                    // Indices keep the original order: for pages A, B, C registered under one id,
                    // C and then B get finishPage, and A gets onSingleTask last.
                    for ((index, item) in list.withIndex().reversed()) {
                        if (index == 0) {
                            item.onSingleTask(
                                restaurantId,
                                shippingType,
                                isReFresh
                            )
                        } else {
                            item.finishPage(restaurantId)
                        }
                    }
                }
            }

        }
    }

    interface RestaurantSingleTaskObserver {

        fun onSingleTask(
            restaurantId: String?,
            shippingType: Int? = null,
            isReFresh: Boolean? = null
        )

        fun finishPage(restaurantId: String?)
    }
}
