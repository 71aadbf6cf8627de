/*
 * Publishes a map coordinate and an action as one LiveData pair, telling observers that an address
 * lookup by map position was requested.
 */
package com.ca.jalvabex.address.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ca.jalvabex.address.create.view.activity.AddressMapLatLngAction
import com.jalvabex.ca.map.model.LatLngCompat
import kotlin.Pair

class AddressCreateViewModel : ViewModel() {
    val searchAddressByMapLatLngLiveData: MutableLiveData<Pair<LatLngCompat, AddressMapLatLngAction>> = MutableLiveData()

    fun notifySearchAddressByMapLatLng(latLng: LatLngCompat, action: AddressMapLatLngAction) {
        // Must run on the main thread, as LiveData.setValue requires; each call replaces the
        // previous pair.
        searchAddressByMapLatLngLiveData.value = Pair(latLng, action)
    }
}
