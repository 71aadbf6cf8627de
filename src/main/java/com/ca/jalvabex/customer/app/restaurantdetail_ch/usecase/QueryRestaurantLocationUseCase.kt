/*
 * Fetches a restaurant's location info and attaches the user's coordinates when the device can
 * supply them. getObserver picks a path from the base class context. If it is an Activity that
 * MapUtils reports as able to get the current location, the phone's position is read first,
 * written into the request, and then the server is queried; otherwise the server is queried
 * directly. Either way, the response is mapped so its RestaurantLocationBean carries the request's
 * user coordinates, with 0.0 used for any that are null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.utils.MapUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class QueryRestaurantLocationUseCase(lifecycleOwner: LifecycleOwner) :
    NetUseCase<QueryRestaurantLocationRequest, RestaurantLocationBean, ExtraData>(
        lifecycleOwner
    ) {

    override fun getObserver(request: QueryRestaurantLocationRequest): Observable<BaseResponse2<RestaurantLocationBean, ExtraData>> {

        return if (context is Activity && MapUtils.isCanGetCurrentLocation(context as Activity)) {
            getPhoneLocationAndRestaurantObservable(request)
        } else {
            getRestaurantObservable(request)
        }
    }

    private fun getPhoneLocationAndRestaurantObservable(request: QueryRestaurantLocationRequest): Observable<BaseResponse2<RestaurantLocationBean, ExtraData>> {
        // flatMap mutates the passed request, so the caller's object keeps the fetched coordinates
        // afterwards. The server call is then subscribed on the io scheduler.
        return getCurrentLocationObservable().flatMap {
            request.userLat = it.latitude
            request.userLon = it.longitude
            getRestaurantObservable(request)
                .subscribeOn(Schedulers.io())
        }
    }

    private fun getCurrentLocationObservable(): Observable<LatLngCompat> {
        return LocationClientCompat.instance.getCurrentLocation(
            3, TimeUnit.MINUTES
        ).map {
            LatLngCompat.fromLngLat(
                it.location.latitude,
                it.location.longitude
            )
        }.onErrorReturn {
            // A failed lookup emits coordinates 0.0, 0.0 instead of an error, so the restaurant
            // query still runs and sends these as the user position.
            LatLngCompat.fromLngLat(0.0, 0.0)
        }
    }

    private fun getRestaurantObservable(request: QueryRestaurantLocationRequest): Observable<BaseResponse2<RestaurantLocationBean, ExtraData>> =
        FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
            .queryRestaurantLocation(request)
            .map {
                // Copies the request coordinates into the response data when it is a
                // RestaurantLocationBean. For example, a direct query with null userLat and
                // userLon yields 0.0 for both.
                it.apply {
                    (data as? RestaurantLocationBean)?.userLat = request.userLat ?: 0.0
                    (data as? RestaurantLocationBean)?.userLon = request.userLon ?: 0.0
                }
            }

}
