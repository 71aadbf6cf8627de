/*
 * Gives current or last-known positions, either to a listener or as an RxJava Observable; the
 * nested factory builds a client for a Context.
 */
package com.jalvabex.ca.common.location

import android.content.Context
import com.jalvabex.ca.common.location.model.LocationResult
import io.reactivex.Observable

/**
 *     desc   : 定位客户端
 */
interface LocationClient {

    fun getCurrentLocation(callback: OnLocationListener)

    fun getLastLocation(callback: OnLocationListener)

    fun getCurrentLocation(): Observable<LocationResult>

    fun getLastLocation(): Observable<LocationResult>

    interface Factory {
        fun getLocationClient(context: Context): LocationClient
    }

}
