package com.talmetec.talmetec.deliveryMapAddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Makes the delivery-address map's [DeliveryAddressMapViewModel] with the application and the services and places
 * client the screen hands over.
 */
class DeliveryAddressMapViewModelFactory(
    private val geoLocationService: GeoLocationService,
    private val userProfileService: UserProfileService,
    private val serviceRegionManager: ServiceRegionManager,
    private val placesClient: PlacesClient
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
        DeliveryAddressMapViewModel(TalmetecApplication.getInstance(), geoLocationService, userProfileService, serviceRegionManager, placesClient)
    )!!
}
