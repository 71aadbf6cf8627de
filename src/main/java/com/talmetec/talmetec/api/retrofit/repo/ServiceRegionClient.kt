/*
 * Wraps each ServiceRegionApi call in safeApiCall and reduces the response to a single
 * ResultWrapper. To add an address it tries addAddressV3 first and calls addAddress only when that
 * gives no address. Both region lookups, by address id or by coordinates, prefer a region marked
 * serviceable for on-demand and otherwise take the first one listed. When a lookup fails or finds
 * nothing, it logs a message, asks the caller's fallback lambda for a region and returns
 * GenericError if that gives null.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.requestBody.AddressBody
import com.talmetec.talmetec.api.retrofit.safeApiCall
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.app.ServiceRegion
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.BaseAddress
import com.talmetec.talmetec.model.user.Coordinate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ServiceRegionClient @Inject constructor(var api: ServiceRegionApi) {

    /**
     * Returns the v3 address only when the call succeeds and get() gives a non-null value;
     * otherwise the older endpoint's wrapped result, errors included, goes back to the caller.
     */
    suspend fun addAddressWithFallback(address: Address): ResultWrapper<BaseAddress> {
        val body = AddressBody.from(address)
        val v3 = safeApiCall(Dispatchers.IO) { api.addAddressV3(body) }

        if (v3 is ResultWrapper.Success) {
            val addressBody = v3.value.get()
            if (addressBody != null) {
                return ResultWrapper.Success(addressBody)
            }
        }

        // The v3 endpoint gave no address, so fall back to the older endpoint
        return safeApiCall {
            // The log call is inside the lambda, so it is written right before the second request
            // is sent.
            AnalyticsManager.logMessage("ServiceRegionManager.refreshServiceRegion REQUEST FAILED")
            api.addAddress(body)
        }
    }

    suspend fun getServiceRegionsForAddressId(
        address: Address, fallbackServiceRegionMethod: () -> ServiceRegion?
    ): ResultWrapper<ServiceRegion> {
        val result = safeApiCall(Dispatchers.IO) {
            api.getServiceRegionsV2(addressId = address.id.toString())
        }

        if (result is ResultWrapper.Success) {
            val data = result.value.get()
            if (!data.isNullOrEmpty()) {

                // A single region is taken as is; with several, [A not serviceable, B serviceable]
                // gives B, and [A, B] with neither serviceable gives A.
                val serviceRegion: ServiceRegion? = if (data.size != 1) {
                    data.firstOrNull { region ->
                        region.is_serviceable_for_on_demand == true
                    } ?: data.firstOrNull()
                } else {
                    data.first()
                }

                if (serviceRegion != null) {
                    return ResultWrapper.Success(serviceRegion)
                }
            }
        }

        // Reached on a failed call, a null or empty list, or no region picked; this is the only
        // place the fallback lambda is called.
        AnalyticsManager.logMessage("ServiceRegionManager.refreshServiceRegion REQUEST FAILED")

        fallbackServiceRegionMethod()?.let {
            return ResultWrapper.Success(it)
        }

        return ResultWrapper.GenericError()
    }

    /**
     * Sends the request with no address id or coordinates and returns the wrapped response without
     * choosing a region.
     */
    suspend fun getServiceRegionsV2() = safeApiCall(Dispatchers.IO) {
        api.getServiceRegionsV2()
    }

    suspend fun getServiceRegionsV2(
        coordinates: Coordinate,
        fallbackServiceRegionMethod: () -> ServiceRegion?
    ): ResultWrapper<ServiceRegion> {
        val result = safeApiCall(Dispatchers.IO) {
            api.getServiceRegionsV2(
                longitude = coordinates.longitude.toString(),
                latitude = coordinates.latitude.toString()
            )
        }

        if (result is ResultWrapper.Success) {
            val data = result.value.get()
            if (!data.isNullOrEmpty()) {
                // The list is known to be non-empty here, so first() cannot throw.
                val serviceRegion: ServiceRegion =
                    data.firstOrNull { region -> region.is_serviceable_for_on_demand == true } ?: data.first()

                return ResultWrapper.Success(serviceRegion)
            }
        }

        AnalyticsManager.logMessage("ServiceRegionManager.refreshServiceRegion REQUEST FAILED")

        fallbackServiceRegionMethod()?.let {
            return ResultWrapper.Success(it)
        }

        return ResultWrapper.GenericError()
    }
}
