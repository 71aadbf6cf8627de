/*
 * Wraps BannersApi calls in safeApiCall on the IO dispatcher and returns its ResultWrapper. Both
 * getBanners overloads send one JSON filter string, built either from coordinates or from a
 * restaurant id.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.safeApiCall
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.JSONAPIDocument
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class BannersClient @Inject constructor(var api: BannersApi) {
    suspend fun getBanners(
        latitude: Double,
        longitude: Double
    ): ResultWrapper<JSONAPIDocument<List<Banner>>> {
        return safeApiCall(Dispatchers.IO) {
            // Locale.US keeps a dot as the decimal separator, and %f gives six places, so a
            // latitude of 52.5 is sent as 52.500000.
            api.getBanners(
                String.format(Locale.US, "{\"latitude\":%f,\"longitude\":%f}", latitude, longitude)
            )
        }
    }

    suspend fun getPickUpBanner(): ResultWrapper<JSONAPIDocument<Banner>> {
        return safeApiCall(Dispatchers.IO) {
            // The pick-up banner request is keyed by the locale string from LocaleManager.
            api.getPickUpBanners(LocaleManager.getLocaleString())
        }
    }

    suspend fun getBanners(restaurantId: String): ResultWrapper<JSONAPIDocument<List<Banner>>> {
        return safeApiCall(Dispatchers.IO) {
            api.getBanners(
                String.format(Locale.US, "{\"restaurant_id\":%s}", restaurantId)
            )
        }
    }
}
