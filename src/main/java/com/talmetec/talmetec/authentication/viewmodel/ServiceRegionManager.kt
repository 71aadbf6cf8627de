/*
 * Keeps the app's chosen service region in memory and in preferences, and picks it in one of three
 * ways: from server lookups by coordinate or address, from stored IDs, or as the nearest region in
 * a locally held list. Each choice is pushed to Intercom and analytics. Server lookups run on the
 * IO dispatcher, and on success they go through applyServiceRegion, which sets
 * currentServiceRegion, stores its ID, syncs Intercom and clears cachedServiceRegion. Lookups by
 * ID or distance search only the list given to setServiceRegions, so it must be filled first.
 * resolveServiceRegion reads this state in a fixed order and may apply a region as a side effect.
 */
package com.talmetec.talmetec.authentication.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.repo.ServiceRegionClient
import com.talmetec.talmetec.api.retrofit.repo.UsersClient
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.AddressOnboardingActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.app.ServiceRegion
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.Coordinate
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collaborators are injected: geoLocationService gives the device coordinate, the two clients make
 * the server calls, and userProfileService gives login state, the profile's region ID and its
 * addresses.
 */
class ServiceRegionManager @Inject constructor(
    private val geoLocationService: GeoLocationService,
    private val serviceRegionClient: ServiceRegionClient,
    private val userProfileService: UserProfileService,
    private val usersClient: UsersClient
) {
    /**
     * Set by applyServiceRegion or selectServiceRegion; when non-null, resolveServiceRegion
     * returns it at once without reading preferences.
     */
    private var currentServiceRegion: ServiceRegion? = null
    /**
     * Searched by findServiceRegionById and findClosestServiceRegionId and shown by
     * promptServiceRegionsList; setServiceRegions stores the caller's reference, and
     * getServiceRegions returns that same list.
     */
    private var serviceRegions: java.util.ArrayList<ServiceRegion> = ArrayList()
    
    
    /**
     * Cache for resolved service region to prevent repeated resolution
     * Cleared when a service region is selected or applied
     */
    private var cachedServiceRegion: ServiceRegion? = null
    
    /** Locale of the last synced service region, used to detect language changes */
    private var locale: Locale? = null

    /**
     * Syncs the current user with Intercom (identity + Service Region attribute).
     */
    private fun syncIntercomUser() {
        // Nothing is sent until both a current region and a user ID exist, so a call before login
        // or selection does nothing.
        val region = currentServiceRegion ?: return
        val userId = userProfileService.user?.id ?: return

        // The pending locale check is flagged only when the region's locale differs from the last
        // synced one; on the first sync locale is still null, so any non-null region locale counts
        // as a change.
        if (locale != region.getLocale()){
            TalmetecApplication.getInstance().appComponent.provideRepository().setLocaleCheckPending(true)
            locale  = region.getLocale()
        }

        // Registration and the attribute update run on every apply or select, even when the region
        // has not changed.
        Registration.create()
            .withUserId(userId).let {
                Intercom.client().registerIdentifiedUser(it)
            }

        UserAttributes.Builder()
            .withCustomAttribute("Service Region", region.getFormalizedName())
            .build()
            .let {
                 Intercom.client().updateUser(it)
            }
    }

    /**
     * Updates service region based on location coordinates
     * @param coordinate User's current location
     * @param onSuccess Invoked with the ServiceRegion ID, or -1 if the region is not serviceable on demand
     */
    suspend fun updateServiceRegionForCoordinates(coordinate: Coordinate,onSuccess: (Int) -> Unit) = withContext(
        Dispatchers.IO) {
        // The lambda returns the nearest region from the local list, measured from the device's
        // current coordinate through the default argument, not from coordinate; when it is used is
        // decided inside getServiceRegionsV2.
        val result = serviceRegionClient.getServiceRegionsV2(coordinate,{findServiceRegionById(findClosestServiceRegionId())})

        // On any error result nothing is applied and onSuccess is never called, so callers cannot
        // rely on the callback to learn of failures.
        when (result) {
            is ResultWrapper.Success -> {
                val serviceRegion = result.value
                // A null is_serviceable_for_on_demand counts as not serviceable; in that case
                // onSuccess gets -1 and the current region stays as it was.
                val isServiceAble = serviceRegion.is_serviceable_for_on_demand == true
                if (!isServiceAble){
                    onSuccess(-1)
                }else{
                    // If user is logged in, sync to server first
                    if (userProfileService.isLoggedIn()) {
                        // A null server ID becomes an empty string, which skips the server sync
                        // and goes straight to the local apply.
                        val stableId = serviceRegion.id ?: ""
                        if (stableId.isNotEmpty()) {
                            val syncResult = usersClient.updateServiceRegion(stableId)
                            // Every outcome of the server sync, success or any error, ends the
                            // same way: the region is applied locally and onSuccess gets its
                            // integer ID.
                            when (syncResult) {
                                is ResultWrapper.Success -> {
                                    applyServiceRegion(serviceRegion)
                                    onSuccess(serviceRegion.getIntegerId())
                                }
                                is ResultWrapper.GenericError ->{
                                    applyServiceRegion(serviceRegion)
                                    onSuccess(serviceRegion.getIntegerId())
                                }

                                is ResultWrapper.NetworkError,
                                ResultWrapper.NavigateToLoginError, ResultWrapper.UnauthorizedError ->{
                                    applyServiceRegion(serviceRegion)
                                    onSuccess(serviceRegion.getIntegerId())
                                }
                            }
                        } else {
                            applyServiceRegion(serviceRegion)
                            onSuccess(serviceRegion.getIntegerId())
                        }
                    } else {
                        applyServiceRegion(serviceRegion)
                        onSuccess(serviceRegion.getIntegerId())
                    }
                }
            }
            is ResultWrapper.NetworkError,
            is ResultWrapper.GenericError,
            ResultWrapper.NavigateToLoginError, ResultWrapper.UnauthorizedError ->{

            }

        }
    }
    /**
     * Updates service region
     * @param serviceRegionId ServiceRegion ID
     */
    suspend fun updateServiceRegionForUser(serviceRegionId:Int,onSuccess: () -> Unit) {
       // The integer ID is sent as its decimal string, for example 7 becomes "7"; onSuccess runs
       // whatever the result, so it signals completion, not success.
       val result =  usersClient.updateServiceRegion(serviceRegionId.toString())
        when (result) {
            is ResultWrapper.GenericError,
            is ResultWrapper.Success -> {
                onSuccess()
            }
            else -> {
                onSuccess()

            }
        }
    }

    
    
    /**
     * Determines and sets the appropriate service region based on location
     */
    suspend fun determineServiceRegion(onSuccess: (Int) -> Unit) = withContext(
        Dispatchers.IO) {
        // Without a device coordinate the method returns before any lookup, and onSuccess is not
        // called.
        val coordinate = geoLocationService.getCurrentCoordinate()?:return@withContext

        when (val result =
            serviceRegionClient.getServiceRegionsV2(coordinate,{findServiceRegionById(findClosestServiceRegionId())})) {

            is ResultWrapper.Success -> {
                // For a logged-in user with a non-empty region ID, the region is sent to the
                // server first; that result is ignored and the region is applied locally either
                // way.
                if (userProfileService.isLoggedIn()){
                    val stableId = result.value.id ?: ""
                    if (stableId.isNotEmpty()) usersClient.updateServiceRegion(stableId)
                }
                applyServiceRegion(result.value)
                onSuccess(result.value.getIntegerId())

            }
            is ResultWrapper.NetworkError,
            is ResultWrapper.GenericError,
            ResultWrapper.NavigateToLoginError, ResultWrapper.UnauthorizedError -> {
                // When the lookup fails, the profile service updates its region from the same
                // coordinate; its success callback selects the profile's region ID and reports it,
                // and its failure callback does nothing.
                userProfileService.updateRegionByCoordinate(coordinate)
                    .then(object : ThrowableCallback<Boolean, Any?> {
                        override fun apply(b: Boolean): Any? {
                            // selectServiceRegion searches serviceRegions, so an ID missing there
                            // leaves currentServiceRegion null while onSuccess still receives the
                            // ID.
                            selectServiceRegion(userProfileService.getServiceRegionId())
                            onSuccess(userProfileService.getServiceRegionId())
                            return null
                        }
                    })
                    .fail(object : ThrowableCallback<Any?, Any?> {
                        override fun apply(t: Any?): Any? {
                            return null
                        }
                    })
            }
        }
    }



    /**
     * Finds service region closest to given location by comparing current address coordinates
     * with all available service regions
     * @param currentLocation Location to compare against; when null, the most recent user address with coordinates is used
     * @return ID of the closest service region, or -1 if there are no service regions
     */
    fun findClosestServiceRegionId(currentLocation: Coordinate? = geoLocationService.getCurrentCoordinate()): Int {
        // An empty list gives -1, the same value callers treat as no region.
        if (serviceRegions.isEmpty()) {
            return -1
        }
        // With a single region no distance is computed, and LastUsedServiceRegionId is not saved.
        if( serviceRegions.size == 1) {
            return serviceRegions[0].getId()
        }
        
        var currentLatitude = 0.0
        var currentLongitude = 0.0
        
        // The Location starts at latitude 0.0, longitude 0.0 and keeps that point when neither a
        // coordinate nor a profile address with coordinates is available, so distances are then
        // measured from there.
        val currentAddress = Location("current")

        if (currentLocation != null) {
            currentAddress.latitude = currentLocation.latitude
            currentAddress.longitude = currentLocation.longitude
        }else {
            // Reached when the coordinate is null, either passed explicitly or because
            // getCurrentCoordinate returned null for the default.
            val addresses = userProfileService.user?.addresses
            if (!addresses.isNullOrEmpty()) {
                // Takes the newest address that has both latitude and longitude, so a newer
                // address without coordinates is skipped.
                val latestAddress = addresses.sortedWith(AddressRecencyComparator()).firstOrNull { it.latitude!=null && it.longitude != null }
                if (latestAddress != null) {
                    currentLatitude = latestAddress.latitude?.toDouble() ?: 0.0
                    currentLongitude = latestAddress.longitude?.toDouble() ?: 0.0
                    currentAddress.latitude = currentLatitude
                    currentAddress.longitude = currentLongitude
                }
            }
        }
        
        var closestRegionId:Int = -1
        // -1 marks that no distance has been seen yet, so the first region always becomes the
        // first candidate.
        var minimumDistance = -1f
        
        serviceRegions.forEach { serviceRegion ->
            val serviceLocation = Location("service_location").apply {
                latitude = serviceRegion.validLatitude
                longitude = serviceRegion.validLongitude
            }

            // distanceTo returns metres, and only a strictly smaller distance replaces the
            // candidate, so ties keep the earlier region; with regions at 5 km and 3 km, the 3 km
            // region's ID is returned.
            val distance = serviceLocation.distanceTo(currentAddress)
            
            if (minimumDistance == -1f || distance < minimumDistance) {
                minimumDistance = distance
                closestRegionId = serviceRegion.getId()
            }
        }

        // The chosen ID is saved under LastUsedServiceRegionId every time two or more regions are
        // compared.
        TalmetecApplication.getInstance().getAppPreferences().edit().putInt("LastUsedServiceRegionId", closestRegionId).apply()

        return closestRegionId
    }

    /**
     * Comparator to sort addresses by recency (most recent first)
     */
    private class AddressRecencyComparator :  Comparator<com.talmetec.talmetec.model.user.Address> {
        /**
         * With b and a swapped, compareValues also puts a null created_at after every non-null
         * one, so undated addresses sort last.
         */
        override fun compare(a: com.talmetec.talmetec.model.user.Address, b: com.talmetec.talmetec.model.user.Address): Int {
            // Sort by created_at in descending order (most recent first)
            return compareValues(b.created_at, a.created_at)
        }
    }

    /**
     * Centralized service region resolution with caching
     * Priority: Current region → Local preference → User profile → Cache → Closest region
     */
    fun resolveServiceRegion(): ServiceRegion? {
        // An applied or selected region wins outright, so changes to the stored preference are
        // ignored while currentServiceRegion is set.
        if (currentServiceRegion != null) return currentServiceRegion

        val app = TalmetecApplication.getInstance()
        // A stored ID found in the local list is applied, which sets currentServiceRegion, so
        // later calls stop at the first check.
        var serviceRegionId = app.appComponent.provideSimplePreferences().getServiceRegionId()
        if (serviceRegionId != -1) {
            val serviceRegion = findServiceRegionById(serviceRegionId)
            if (serviceRegion != null) {
                applyServiceRegion(serviceRegion)
                return serviceRegion
            }
        }

        // The profile's ID is used only when preferences held -1; a stored ID that was not found
        // in the list is kept and looked up again below.
        if (serviceRegionId == -1) {
            serviceRegionId = userProfileService.getServiceRegionId()
        }

        // The profile path needs a current user; a stored preference ID missing from the list
        // repeats the same lookup here and fails again.
        if (serviceRegionId != -1 && userProfileService.getCurrentUser() != null) {
            val serviceRegion = findServiceRegionById(serviceRegionId)
            if (serviceRegion != null) {
                applyServiceRegion(serviceRegion)
                return serviceRegion
            }
        }


        // The fallback result is cached but not applied, and stays until an apply or select clears
        // it; the nearest region is used only when no ID was found, while an unknown ID caches
        // null, which is retried on the next call.
        return cachedServiceRegion ?: run {
            cachedServiceRegion = findServiceRegionById(
                if (serviceRegionId == -1) findClosestServiceRegionId() else serviceRegionId)
            cachedServiceRegion
        }
    }

    
    /**
     * Gets the current service region without resolving it
     */
    fun getCurrentServiceRegion(): ServiceRegion? = currentServiceRegion

    // Helper methods for common use cases
    
    /**
     * Gets the current service region ID (convenience method)
     * Always resolves service region for proper context
     */
    fun getServiceRegionId(): Int {
        // Returns -1 when nothing resolves; the call can also apply a region through
        // resolveServiceRegion.
        return resolveServiceRegion()?.getId() ?: -1
    }

    /**
     * Gets the current service region Locale (convenience method)
     * Always resolves service region for proper context
     */
    fun getRegionLocale(): Locale {
        // Locale.US is returned when no region resolves or the region's locale is null.
        return resolveServiceRegion()?.locale ?: Locale.US
    }

    fun findServiceRegionById(serviceRegionId:Int): ServiceRegion? {
        // Linear search of the local list; returns null for -1 or any absent ID, and the first
        // match if IDs repeat.
        return serviceRegions.firstOrNull{ it.getId() == serviceRegionId}
    }
    fun getServiceRegions () : ArrayList<ServiceRegion>{
        return serviceRegions
    }

    /**
     * Checks only fine location against the application context, so a coarse-only grant gives
     * false.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            TalmetecApplication.getInstance(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasActiveAddress(): Boolean {
        // Reads the dinner menu service's active address, not the profile's address list.
        return TalmetecApplication.getInstance().serviceManager.dinnerMenuService.activeAddress != null
    }

    fun isLocationServiceDisabled(): Boolean {
        return !geoLocationService.isLocationEnabled()
    }

    fun startAddressOnboarding(activity: Activity) {
        val addressIntent = Intent(activity, AddressOnboardingActivity::class.java)
        // 193 is the request code the calling activity receives back in onActivityResult.
        activity.startActivityForResult(addressIntent, 193)
    }

    fun checkLocationThenOnboard(activity: Activity) {
        // When location services are off, onboarding is not started in this call.
        if (!geoLocationService.isLocationEnabled()) {
            AppUtils.requestLocationPermission(activity)
        } else {
            startAddressOnboarding(activity)
        }
    }

    fun promptServiceRegionsList(
        activity: AppCompatActivity,
        onServiceRegionSelected: (ServiceRegion) -> Unit
    ) {
        // The dialog gets the live list and only forwards the pick; the caller must apply or
        // select the region itself.
        ServiceRegionListDialog(serviceRegions) { serviceRegion: ServiceRegion ->
            onServiceRegionSelected(serviceRegion)
        }.show(activity.supportFragmentManager, "Service Region List")
    }
    /**
     * Selects service region locally by ID and syncs it to Intercom
     */
    fun selectServiceRegion(serviceRegionId: Int) {
        // Unlike applyServiceRegion, the ID is stored even if it is absent from the list;
        // currentServiceRegion then becomes null, and the Intercom sync returns early.
        TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences().setServiceRegionId(serviceRegionId)
        currentServiceRegion = findServiceRegionById(serviceRegionId)
        syncIntercomUser()
        AnalyticsManager.log("Service Region assigned: ${currentServiceRegion?.name}")
        cachedServiceRegion = null // Clear cache when selecting new region
    }
    fun applyServiceRegion(serviceRegion: ServiceRegion) {
        // After storing the ID, setting the region and syncing, the cache is cleared so a later
        // resolve cannot return an older fallback region.
        TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences().setServiceRegionId(serviceRegion.getId())
        currentServiceRegion = serviceRegion
        AnalyticsManager.log("Service Region assigned: ${currentServiceRegion?.name}")
        syncIntercomUser()
        cachedServiceRegion = null

    }




    /**
     * Sets the cache without applying the region; an unknown ID leaves the previous cache in
     * place.
     */
    fun cacheServiceRegionById(id:Int){
        val serviceRegion = findServiceRegionById(id)
        serviceRegion?.let {
            cachedServiceRegion = it
        }
    }

    /**
     * Sets service regions for resolution
     */
    fun setServiceRegions(regions: ArrayList<ServiceRegion>) {
        // Only the list is replaced; currentServiceRegion and the cache keep regions from the
        // previous list.
        serviceRegions = regions
    }


    suspend fun updateAddress( address: com.talmetec.talmetec.model.user.Address): com.talmetec.talmetec.model.user.Address? = withContext(Dispatchers.IO) {
        val result = serviceRegionClient.addAddressWithFallback(address)
        when (result) {
            is ResultWrapper.Success<*> -> {
                // A success value that is not an Address falls through, and the method returns
                // null as on failure.
                val remoteAddress = result.value as? com.talmetec.talmetec.model.user.Address
                remoteAddress?.let {
                    // The returned address is added to the profile before any region change.
                    userProfileService.addAddress(it)
                    when {
                    // A single region is applied directly, and with none the current region stays;
                    // for example, regions [A not on-demand, B on-demand] apply B, while [A, B]
                    // with neither on-demand applies A.
                    it.service_regions.size == 1 -> {
                        applyServiceRegion(it.service_regions.first())
                    }
                    it.service_regions.size> 1->{
                        // Select first on demand region or 1st region
                        val region = it.service_regions.firstOrNull{it.is_serviceable_for_on_demand == true} ?:  it.service_regions.firstOrNull()
                        region?.let { applyServiceRegion(region) }
                    }
                    else -> {

                    }
                }
                    val dinnerMenuService =  TalmetecApplication.getInstance().serviceManager.dinnerMenuService
                    // The server's copy of the address becomes the active address, and that copy
                    // is returned.
                    dinnerMenuService.updateActiveAddress(it)
                    return@withContext it
                }

            }
            is ResultWrapper.GenericError,
            is ResultWrapper.NetworkError,
            ResultWrapper.NavigateToLoginError, ResultWrapper.UnauthorizedError -> {
                // fail silently
            }
        }
        return@withContext null
    }

    /**
     * Re-submits the active address, if any, to update the service region.
     * Returns true when the address update succeeded.
     */
    suspend fun updateServiceIfNeeded(): Boolean = withContext(Dispatchers.IO) {
        val dinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
        // With no active address it returns false without a network call.
        val activeAddress = dinnerMenuService.activeAddress ?: return@withContext false

        var isSuccess = false

        // True only when updateAddress returned an Address, which needs a successful server
        // result.
        updateAddress(activeAddress)?.let {
            isSuccess = true
        }
        return@withContext isSuccess
    }

    /**
     * Updates the current service region based on an active or selected address using backend API
     * @param address Address to compute service region for (e.g., active address)
     * @param onSuccess Callback invoked with the resolved ServiceRegion
     */
    suspend fun updateServiceRegionForAddress(address: com.talmetec.talmetec.model.user.Address?, onSuccess: (ServiceRegion) -> Unit) {
        // An address with no ID returns before the thread switch, and onSuccess is not called.
        if (address == null || address.id == null) return

        withContext(Dispatchers.IO) {
            val result = serviceRegionClient.getServiceRegionsForAddressId(address,{
                // The fallback measures from the address's own coordinates when both are present;
                // otherwise it passes null, which makes findClosestServiceRegionId use the newest
                // profile address with coordinates.
                val coordinate = if (address.latitude != null && address.longitude != null) Coordinate(
                    address.latitude!!.toDouble(), address.longitude!!.toDouble()) else null
                findServiceRegionById(findClosestServiceRegionId(coordinate))})
            // Error results leave the state unchanged and do not call onSuccess.
            when (result) {
                is ResultWrapper.Success -> {
                    val sr = result.value
                    // A region not serviceable on demand, including a null flag, goes to onSuccess
                    // without being applied or sent to the server, unlike the coordinate path,
                    // which passes -1.
                    if (!(sr.is_serviceable_for_on_demand?:false)){
                        onSuccess(sr)
                    }else{
                        if (userProfileService.isLoggedIn()) {
                            val stableId = sr.id ?: ""
                            // The server sync result is ignored, and the region is applied locally
                            // either way.
                            if (stableId.isNotEmpty()) usersClient.updateServiceRegion(stableId)
                        }
                        applyServiceRegion(sr)
                        onSuccess(sr)
                    }

                }
                is ResultWrapper.NetworkError,
                is ResultWrapper.GenericError,
                ResultWrapper.NavigateToLoginError, ResultWrapper.UnauthorizedError -> {
                }
            }
        }
    }


}
