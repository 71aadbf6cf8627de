/*
 * Creates the requested view model by reflection. It looks up a public constructor taking the
 * application, geo location service, user profile service, service region manager and places
 * client, in that order, and calls it with the application instance and the four held services.
 */
package com.talmetec.talmetec.deliveryMapAddress

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Makes the address screens' [PlacesViewModel] (the delivery-address map's, the address onboarding's) with the
 * application and the services and places client the screen hands over.
 */
class DeliveryAddressMapViewModelFactory(
    private val geoLocationService: GeoLocationService,
    private val userProfileService: UserProfileService,
    private val serviceRegionManager: ServiceRegionManager,
    private val placesClient: PlacesClient
) : ViewModelProvider.Factory {

    /**
     * getConstructor finds public constructors only, so a class without this exact signature
     * throws NoSuchMethodException, and an exception thrown inside the constructor comes out
     * wrapped in an InvocationTargetException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass
        .getConstructor(Application::class.java, GeoLocationService::class.java, UserProfileService::class.java,
            ServiceRegionManager::class.java, PlacesClient::class.java)
        .newInstance(TalmetecApplication.getInstance(), geoLocationService, userProfileService, serviceRegionManager, placesClient)
}
