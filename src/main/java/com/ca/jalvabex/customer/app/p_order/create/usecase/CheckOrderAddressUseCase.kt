/*
 * Checks whether a saved address fits a restaurant's delivery range. It first resolves the device
 * position, then sends it to the repository along with the address and restaurant ids. getObserver
 * chains getCurrentLocationObservable into repository.checkOrderAddress with flatMap, so the
 * network call starts only after a coordinate is emitted. If location permission is missing or the
 * location lookup fails, the coordinate becomes (0, 0) instead of an error, and the check is still
 * sent.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.NetUseCase2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.map.model.LatLngCompat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * @Description: 检查用户地址是否符合配送范围
 */
class CheckOrderAddressUseCase(private val repository: ICreateOrderRepository, owner: LifecycleOwner) :
    NetUseCase2<CheckOrderAddressRequest, OrderDistanceCompareResponse, ExtraData>(owner) {

    /**
     * A null request still reaches the repository, with null ids. subscribeOn here only applies to
     * the repository call inside flatMap; the location lookup runs on whatever scheduler the
     * caller subscribes on.
     */
    override fun getObserver(request: CheckOrderAddressRequest?): Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>> {
        return getCurrentLocationObservable().flatMap {
            repository.checkOrderAddress(
                request?.addressId,
                request?.restaurantId,
                it.latitude,
                it.longitude
            ).subscribeOn(Schedulers.io())
        }
    }

    private fun getCurrentLocationObservable(): Observable<LatLngCompat> {
        // True means no location permission at all, so no lookup is attempted and a zero
        // coordinate is sent instead.
        if (checkLocationPermission(BaseApplication.getApplication())) {
            return Observable.just(LatLngCompat.fromLngLat(0.0, 0.0))
        } else {
            return LocationClientCompat.instance
                .getCurrentLocation(VALID_TIME, TimeUnit.MINUTES)
                .map { r ->
                    LatLngCompat.fromLngLat(r.location.latitude, r.location.longitude)
                }.onErrorReturn {
                    // Any location error is swallowed here, so the address check still runs with a
                    // zero coordinate.
                    return@onErrorReturn LatLngCompat.fromLngLat(0.0, 0.0)
                }
        }
    }

    // true when neither fine nor coarse location permission is granted
    private fun checkLocationPermission(context: Context): Boolean {
        // Both permissions must be denied for this to be true; either one alone is enough to try a
        // real lookup.
        return (ActivityCompat.checkSelfPermission(
            context,
            ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            context,
            ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                )
    }

    private companion object {
        /**
         * Passed to getCurrentLocation together with TimeUnit.MINUTES.
         */
        const val VALID_TIME = 3L
    }
}
