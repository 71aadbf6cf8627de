/*
 * Keeps a Boolean LiveData per restaurant id in a map, reached through one lazily built shared
 * instance. An id must be registered before its getter returns non-null; a status set for an
 * unregistered id is dropped by the safe call. Registering the same id again replaces its
 * LiveData, leaving observers of the old one detached.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class MiniShopCartShareViewModel : ViewModel() {

    companion object {
        /**
         * Built on first access, with its creation synchronized; this instance is made directly,
         * not through a ViewModelProvider, so no lifecycle owner clears it.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MiniShopCartShareViewModel()
        }
    }

    private var map: MutableMap<String, MutableLiveData<Boolean>> = HashMap()
    fun registerMiniShopCartShareObserver(restaurantId: String) {
        map[restaurantId] = MutableLiveData()
    }

    fun unregisterMiniShopCartShareObserver(restaurantId: String){
        map.remove(restaurantId)
    }

    fun getFirstHideShopCartViewStatusData(restaurantId: String): MutableLiveData<Boolean>? {
        return map[restaurantId]
    }

    fun changeFirstHideShopCartViewStatusData(
        restaurantId: String,
        isFirstHideShopCartViewStatus: Boolean?
    ) {
        // Null is stored as given, and nothing happens when restaurantId has no registered entry.
        getFirstHideShopCartViewStatusData(restaurantId)?.value =
            isFirstHideShopCartViewStatus
    }
}
