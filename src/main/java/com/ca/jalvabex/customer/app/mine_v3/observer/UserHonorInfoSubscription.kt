/*
 * Keeps one shared list of honor info observers and passes each new model, which may be null, to
 * every registered observer in the order they registered.
 */
package com.ca.jalvabex.customer.app.mine_v3.observer

import com.ca.jalvabex.model.user.UserHonorInfoModel

class UserHonorInfoSubscription {
    /**
     * Duplicates are kept, so an observer registered twice is called twice, and each unregister
     * call removes one occurrence.
     */
    private var mObserverMap = mutableListOf<UserHonorInfoObserver>()

    companion object {
        val instance: UserHonorInfoSubscription by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserHonorInfoSubscription()
        }
    }

    fun registerUserHonorInfoObserver(observer: UserHonorInfoObserver) {
        mObserverMap.add(observer)
    }

    fun unregisterUserHonorInfoObserver(observer: UserHonorInfoObserver) {
        mObserverMap.remove(observer)
    }

    fun notifyDataChanged(data: UserHonorInfoModel?) {
        if (mObserverMap.isNotEmpty()) {
            for (observer in mObserverMap) {
                observer.updateUserHonorInfo(data)
            }
        }
    }
}
