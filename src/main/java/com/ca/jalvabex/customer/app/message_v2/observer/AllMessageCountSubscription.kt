/*
 * A single, lazily created instance holds the observer list and the last count.
 * notifyRefreshAllMessageCount fetches on the IO scheduler and delivers on the main thread.
 */
package com.ca.jalvabex.customer.app.message_v2.observer

import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.message.AllUnreadMessageCountModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 全部未读消息数：从服务端刷新，缓存最近一次结果，并分发给已注册的观察者
 */
class AllMessageCountSubscription private constructor() {

    companion object {
        private val subscription by lazy { AllMessageCountSubscription() }

        fun getInstance(): AllMessageCountSubscription = subscription
    }

    private val observers = mutableListOf<AllMessageCountObserver>()

    var cacheMessageData: AllUnreadMessageCountModel? = null
        private set

    fun registerAllMessageCountObserver(observer: AllMessageCountObserver) {
        // Duplicate registrations are ignored, so each observer is notified once per refresh.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun unregisterAllMessageCountObserver(observer: AllMessageCountObserver) {
        observers.remove(observer)
    }

    fun notifyRefreshAllMessageCount() {
        UserApiRepository().getAccountCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A failed response or an error leaves both the cache and the observers untouched.
                if (it.isSuccess) {
                    cacheMessageData = it.data
                    // Iterates over a copy, so an observer may unregister inside its callback.
                    observers.toList().forEach { observer -> observer.updateAllMessageCount(it.data) }
                }
            }, {})
    }
}
