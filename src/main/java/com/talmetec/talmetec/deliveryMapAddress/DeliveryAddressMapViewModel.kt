/*
 * Saves an address chosen on the delivery map and reports the outcome only by posting
 * LoadingState, PlacesSuccess, ErrorState or UnavailableState to the results live data inherited
 * from PlacesViewModel. A logged-in user's save first loads the current user through a then/fail
 * chain. If a user comes back, the address goes through serviceRegionManager.updateAddress;
 * otherwise it is cached in the dinner menu service. A guest's address with both coordinates must
 * first resolve to a service region, while one without coordinates is cached straight away. Each
 * PlacesSuccess carries an Intent holding the address under the "address" extra.
 */
package com.talmetec.talmetec.deliveryMapAddress

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.android.volley.AuthFailureError
import com.android.volley.VolleyError
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel.PlacesResult.ErrorState
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel.PlacesResult.LoadingState
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel.PlacesResult.PlacesSuccess
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel.PlacesResult.UnavailableState
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.Coordinate
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ErrorMessages
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Address-picker view model whose save step reports its outcome only through results:
 * LoadingState, PlacesSuccess, ErrorState or UnavailableState.
 */
class DeliveryAddressMapViewModel(
    application: Application,
    geoLocationService: GeoLocationService,
    userProfileService: UserProfileService,
    serviceRegionManager: ServiceRegionManager,
    placesClient: PlacesClient
) :
    PlacesViewModel(
        application,
        geoLocationService, userProfileService, serviceRegionManager, placesClient
    ) {
    override fun onSaveClicked(address: Address) {
        AnalyticsManager.trackEvent("user press save button in add address page");
        if (userProfileService.isLoggedIn()) {
            // LoadingState is posted before the asynchronous user load so observers can show
            // progress; the guest branch never posts it.
            results.postValue(LoadingState)
            viewModelScope.launch(Dispatchers.Main) {
                userProfileService.loadCurrentUser().then { loaded -> val user = loaded as User?
                    if (user != null) {
                        // updateAddress runs in a new main-dispatcher coroutine launched from
                        // inside the then callback rather than in the outer coroutine.
                        viewModelScope.launch(Dispatchers.Main) {
                            val newAddress = serviceRegionManager.updateAddress(
                                address
                            )
                            // The Intent holds the value returned by updateAddress, but
                            // PlacesSuccess still receives the address as it was passed in, so the
                            // two can differ.
                            val result = Intent()
                            result.putExtra("address", newAddress)
                            results.postValue(
                                PlacesSuccess(
                                    result, address
                                )
                            )
                        }
                    } else {
                        // A null user is handled like a guest with no coordinates: the address is
                        // cached and success is posted without any service-region check.
                        val result = Intent()
                        result.putExtra("address", address)
                        val talmetecApplication: TalmetecApplication? = TalmetecApplication.getInstance()
                        talmetecApplication!!.serviceManager.dinnerMenuService.cacheAddress(address)
                        results.postValue(
                            PlacesSuccess(
                                result, address
                            )
                        )
                    }
                }.fail { failure -> val error = failure as VolleyError?
                    if (error is AuthFailureError) {
                        // An AuthFailureError yields an ErrorState with no message but with an
                        // Intent holding the address; any other failure yields a message from
                        // ErrorMessages and no Intent.
                        val result = Intent()
                        result.putExtra("address", address)
                        results.postValue(ErrorState(null, result))
                    } else {
                        results.postValue(
                            ErrorState(
                                ErrorMessages.getErrorMessage(error), null
                            )
                        )
                    }
                    // The fail block hands the same error back as its result.
                    error
                }
            }
        } else {
            val result = Intent()
            // Both latitude and longitude must be present for the region lookup, and the !!
            // conversions below depend on this check.
            if (address.latitude != null && address.longitude != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    serviceRegionManager.updateServiceRegionForCoordinates(
                        Coordinate(
                            address.latitude!!.toDouble(),
                            address.longitude!!.toDouble()
                        )
                    ) { serviceRegionId: Int ->
                        if (serviceRegionId == -1) {
                            // A region id of -1 from the lookup callback means the location has no
                            // service region, so UnavailableState is posted and the address is
                            // neither cached nor returned.
                            results.postValue(UnavailableState)
                        } else {
                            // The Intent was created before the lookup started and gets its extra
                            // only once a valid region id comes back.
                            result.putExtra("address", address)
                            val talmetecApplication: TalmetecApplication? = TalmetecApplication.getInstance()
                            talmetecApplication!!.serviceManager.dinnerMenuService.cacheAddress(
                                address
                            )
                            results.postValue(
                                PlacesSuccess(
                                    result, address
                                )
                            )
                        }
                    }
                }
            } else {
                // With a coordinate missing, no region check is made and the address is cached and
                // reported as success directly.
                result.putExtra("address", address)
                val talmetecApplication: TalmetecApplication? = TalmetecApplication.getInstance()
                talmetecApplication!!.serviceManager.dinnerMenuService.cacheAddress(address)
                results.postValue(
                    PlacesSuccess(
                        result, address
                    )
                )
            }
        }
    }
}
