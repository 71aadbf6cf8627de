/*
 * Loads addresses on a background coroutine and publishes them through LiveData: the device's
 * current position turned into an address by reverse geocoding, and the saved addresses decoded
 * from a JSON string in preferences. The location service is taken from the application's service
 * manager in init, before either loader can run. Both loaders use postValue because they run on
 * Dispatchers.Default, off the main thread.
 */
package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.GeoLocationService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class PickUpAddressViewModel : ViewModel() {
    private val locationService: GeoLocationService

    fun loadCurrentAddress() {
        viewModelScope.launch(Dispatchers.Default) {
            var address: Address? = null
            val coordinate = locationService.getCurrentCoordinate(false)
            // With no coordinate, geocoding is skipped and null is posted.
            if (coordinate != null) {
                try {
                    address = locationService.reverseGeocode(coordinate)
                } catch (e: IOException) {
                    // A geocoding IOException leaves address null, so observers still receive a
                    // value rather than nothing.
                    e.printStackTrace()
                }
            }
            currentAddress.postValue(address)
        }
    }

    fun loadAddressList() {
        viewModelScope.launch(Dispatchers.Default) {
            val preferences = TalmetecApplication.getInstance().appComponent.provideSimplePreferences()
            // Saved addresses are kept in preferences as a JSON array
            val rawStrList = preferences.getAddressJson()

            var result = arrayListOf<Address>()

            // A null or empty string yields an empty list, so observers never receive null here.
            if (!rawStrList.isNullOrEmpty()) {
                result = Gson().fromJson(rawStrList, object : TypeToken<List<Address>>() {}.type)
            }

            addressList.postValue(result)
        }
    }

    val currentAddress = MutableLiveData<Address>()

    val addressList = MutableLiveData<ArrayList<Address>>()

    init {
        val app = TalmetecApplication.getInstance()
        val serviceManager = app.serviceManager
        locationService = serviceManager.getGeoLocationService()
    }
}
