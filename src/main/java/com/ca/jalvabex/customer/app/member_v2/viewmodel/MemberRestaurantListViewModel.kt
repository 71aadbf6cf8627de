/*
 * Relays filter tag ids through two separate LiveData channels, one for a requested filter and one
 * for a filter to set. Each request method writes its channel, and each observer method binds a
 * callback to an owner's lifecycle.
 */
package com.ca.jalvabex.customer.app.member_v2.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MemberRestaurantListViewModel : ViewModel() {

    private var filterLiveData: MutableLiveData<String> = MutableLiveData()
    private var resetFilterLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 请求过滤数据
     */
    fun requestFilter(tagId: String) {
        // Setting value must run on the main thread, and an observer added later still gets the
        // last id.
        filterLiveData.value = tagId
    }

    /**
     * 过滤的数据监听
     */
    fun requestFilterObserver(owner: LifecycleOwner, observer: (filter: String) -> Unit) {
        filterLiveData.observe(owner) { string ->
            observer(string)
        }
    }

    /**
     * 请求设置过滤数据
     */
    fun requestSetFilter(tagId: String) {
        resetFilterLiveData.value = tagId
    }

    /**
     * 设置filter的数据监听
     */
    fun requestSetFilterObserver(owner: LifecycleOwner, observer: (filter: String) -> Unit) {
        resetFilterLiveData.observe(owner) { string ->
            observer(string)
        }
    }
}
