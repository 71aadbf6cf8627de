/*
 * Shared publish point for order status changes. Observers register on the instance, and
 * notifyUpdate calls each one in registration order with the new status and orderSn.
 */
package com.ca.jalvabex.customer.app.p_order.create

/**
 * 这个观察者是定义一个通用通知
 * 如果订单状态更新可以调用该subscription进行状态更新
 */
class OrderStatusChangeSubscription {

    private var mObserverMap: MutableList<OrderStatusChangeObserver> = ArrayList()

    companion object {

        // Created on first access; SYNCHRONIZED makes that single creation thread-safe.
        val instance: OrderStatusChangeSubscription by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OrderStatusChangeSubscription() }
    }


    interface OrderStatusChangeObserver {
        fun onUpdateOrderStatus(orderStatus: String?, orderSn: String?)
    }

    /**
     * Duplicates are kept: an observer registered twice is notified twice and needs two unregister
     * calls.
     */
    fun registerOrderStatusChangeObserver(observer: OrderStatusChangeObserver) {
        mObserverMap.add(observer)
    }

    fun unregisterOrderStatusChangeObserver(observer: OrderStatusChangeObserver) {
        mObserverMap.remove(observer)
    }

    fun notifyUpdate(orderStatus: String, orderSn: String) {
        if (mObserverMap.isNotEmpty()) {
            mObserverMap.forEach {
                it.onUpdateOrderStatus(orderStatus, orderSn)
            }
        }
    }
}
