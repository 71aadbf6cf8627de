package com.talmetec.talmetec.viewmodel.restaurant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.user.Address

/**
 * The pickup list's loading (the restaurant list on the pickup tab watches [loadingState] to show the home screen's
 * loading): each pickup location the user picks reloads the pickup restaurants, loading while they come.
 */
class PickupViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()

    private val pickupService = TalmetecApplication.getInstance().serviceManager.pickupService

    private val locationObserver = Observer<Address?> { refreshPickup() }

    init {
        pickupService.pickupLocation.observeForever(locationObserver)
    }

    private fun refreshPickup() {
        loadingState.postValue(true)
        pickupService.fetchPickupRestaurants().then(
            ThrowableCallback<Any?, Any?> { loadingState.postValue(false); null },
            ThrowableCallback<Any?, Any?> { loadingState.postValue(false); null }
        )
    }

    override fun onCleared() {
        pickupService.pickupLocation.removeObserver(locationObserver)
    }
}
