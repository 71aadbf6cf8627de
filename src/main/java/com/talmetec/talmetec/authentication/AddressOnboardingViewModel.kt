/*
 * Handles the save step of address onboarding by choosing, from login state and whether
 * coordinates exist, how to update the service region and which result to post. onSaveClicked
 * branches on userProfileService.isLoggedIn. For logged-in users it loads the current user first,
 * then passes the address to serviceRegionManager.updateAddress on the IO dispatcher. For guests
 * it sets the region from the address coordinates. Outcomes go to the inherited results LiveData
 * through postValue, which may be called from any thread.
 */
package com.talmetec.talmetec.authentication

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.android.volley.AuthFailureError
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.Coordinate
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ErrorMessages
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressOnboardingViewModel(
    application: Application,
    geoLocationService: GeoLocationService,
    userProfileService: UserProfileService,
    serviceRegionManager: ServiceRegionManager,
    placesClient: PlacesClient
) : PlacesViewModel(application, geoLocationService,userProfileService, serviceRegionManager, placesClient) {

    /**
     * Every branch reports its outcome through results under the "address" extra key.
     */
    override fun onSaveClicked(userSelectAddress: Address) {
        AnalyticsManager.logEvent("user press save button in add address page")
        viewModelScope.launch(Dispatchers.Main) {
            if (userProfileService.isLoggedIn) {
                // Only the logged-in path posts a loading state; the guest paths go straight to
                // success.
                results.postValue(PlacesResult.LoadingState)
                userProfileService.loadCurrentUser().then { user ->
                    if (user != null) {
                        // The intent carries the address returned by updateAddress, while
                        // PlacesSuccess still receives the user's original selection as its second
                        // argument.
                        viewModelScope.launch (Dispatchers.IO){
                            val newAddress = serviceRegionManager.updateAddress(userSelectAddress)
                            val intent = Intent()
                            intent.putExtra("address", newAddress)
                            results.postValue(PlacesResult.PlacesSuccess(intent, userSelectAddress))
                        }

                    } else {
                        // With no loaded user, the selection is stored on dinnerMenuService and
                        // accepted without any region update.
                        val intent = Intent()
                        intent.putExtra("address", userSelectAddress)
                        TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = userSelectAddress
                        results.postValue(PlacesResult.PlacesSuccess(intent, userSelectAddress))
                    }
                }.fail { e ->
                    if (e is AuthFailureError) {
                        // An AuthFailureError posts an ErrorState with a null message but keeps
                        // the selected address in the intent; any other failure posts only a
                        // mapped message.
                        val intent = Intent()
                        intent.putExtra("address", userSelectAddress)
                        results.postValue(PlacesResult.ErrorState(null, intent))
                    } else {
                        results.postValue(
                            PlacesResult.ErrorState(
                                ErrorMessages.messageFor(
                                    e
                                )
                            )
                        )
                    }
                    e
                }
            } else {
                val intent = Intent()
                // Both coordinates must be non-null, because they are force-unwrapped and
                // converted to Double below.
                if (userSelectAddress.latitude != null && userSelectAddress.longitude != null ) {
                    viewModelScope.launch (Dispatchers.IO){
                        val coordinate = Coordinate(userSelectAddress.latitude!!.toDouble(), userSelectAddress.longitude!!.toDouble())
                        // Success is posted only from inside this callback, so results receives
                        // nothing from this path unless the callback runs.
                        serviceRegionManager.updateServiceRegionForCoordinates(coordinate){
                            intent.putExtra("address", userSelectAddress)
                            TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = userSelectAddress
                            results.postValue(PlacesResult.PlacesSuccess(intent, userSelectAddress))
                        }
                    }
                } else {
                    // Without coordinates the address is stored and reported as success with no
                    // service-region lookup.
                    intent.putExtra("address", userSelectAddress)
                    TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = userSelectAddress
                    results.postValue(PlacesResult.PlacesSuccess(intent, userSelectAddress))
                }

            }

        }
    }

    /**
     * Runs region detection on the IO dispatcher and calls onSuccess from the detection callback,
     * so the caller must not assume it runs on the main thread.
     */
    fun getServiceRegionByLocation(onSuccess: () -> Unit) {
        viewModelScope.launch( Dispatchers.IO){
            serviceRegionManager.determineServiceRegion {
                onSuccess()
            }
        }
    }

    /**
     * This override has an empty body, so calling reset on this view model changes no state.
     */
    override fun reset() {
    }
}
