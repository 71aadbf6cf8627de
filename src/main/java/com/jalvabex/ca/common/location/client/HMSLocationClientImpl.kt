/*
 * Gets a device location through the HMS fused location provider and reports it either to an
 * OnLocationListener or as an RxJava Observable. Each callback method first checks with
 * LocationManagerCompat that location is enabled, and fails fast with a server-disabled exception
 * if it is not. The current-location path requests one high-accuracy update, while the
 * last-location path reads the provider's cached location. Found locations are wrapped by
 * createLocationResult and tagged with HMS and their source; null locations, task failures and
 * cancellations become LocationException values passed to onFail. The Observable overloads wrap
 * the callback versions and emit one value or one error.
 */
package com.jalvabex.ca.common.location.client

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.jalvabex.ca.common.location.LocationClient
import com.jalvabex.ca.common.location.LocationClientType
import com.jalvabex.ca.common.location.LocationResultSource
import com.jalvabex.ca.common.location.OnLocationListener
import com.jalvabex.ca.common.location.exception.LocationException
import com.jalvabex.ca.common.location.model.LocationResult
import com.jalvabex.ca.common.location.model.createLocationResult
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import io.reactivex.Observable
import com.huawei.hms.location.LocationResult as HmsLocationResult

/**
 * @description Huawei Mobile Service implementation of location client
 */
class HMSLocationClientImpl(context: Context) : LocationClient {
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    /**
     * Shared across calls: numUpdates = 1 asks for a single fix, and the callback also removes
     * itself on the first result.
     */
    private val singleLocationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        numUpdates = 1
    }
    private val locationManager = context.getSystemService(
        Context.LOCATION_SERVICE
    ) as LocationManager

    override fun getCurrentLocation(callback: OnLocationListener) {
        // Checked before any provider call, so a disabled location setting is reported through
        // onFail and no request is ever started.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onFail(
                LocationException.ofLocationServerDisableException(
                    client = LocationClientType.HMS,
                    source = LocationResultSource.CURRENT_LOCATION
                )
            )
            return
        }
        // A new callback is made on each call, so every request unregisters only its own
        // registration.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: HmsLocationResult?) {
                super.onLocationResult(locationResult)
                // Unregistered on the first result and before reporting, so the update request
                // ends whether the location turns out present or null.
                fusedLocationProviderClient.removeLocationUpdates(this)
                // A null result, or a result without lastLocation, is reported as a null-location
                // failure instead of a success.
                locationResult?.lastLocation?.let { location ->
                    callback.onSuccess(
                        createLocationResult(
                            location,
                            LocationResultSource.CURRENT_LOCATION,
                            client = LocationClientType.HMS
                        )
                    )
                } ?: run {
                    callback.onFail(
                        LocationException.ofLocationNullException(
                            client = LocationClientType.HMS,
                            source = LocationResultSource.CURRENT_LOCATION
                        )
                    )
                }
            }
        }
        // Updates are delivered on the main looper, so onLocationResult, and with it the listener,
        // runs on the main thread.
        fusedLocationProviderClient
            .requestLocationUpdates(
                singleLocationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            .addOnCanceledListener {
                // Cancellation and failure of the registration task each reach onFail, and the
                // complete listener below then unregisters the callback.
                callback.onFail(
                    LocationException.ofLocationCancelException(
                        client = LocationClientType.HMS,
                        source = LocationResultSource.CURRENT_LOCATION
                    )
                )
            }
            .addOnFailureListener { exception ->
                callback.onFail(
                    LocationException.ofLocationFailException(
                        client = LocationClientType.HMS,
                        source = LocationResultSource.CURRENT_LOCATION,
                        throwable = exception
                    )
                )
            }
            .addOnCompleteListener { task ->
                // Runs once the request task finishes; on success the callback is removed when
                // the result arrives, otherwise it is removed here.
                if (!task.isSuccessful) {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                }
            }
    }

    /**
     * Emits at most one item: onSuccess pushes the result and then completes, while onFail pushes
     * the error.
     */
    override fun getCurrentLocation(): Observable<LocationResult> {
        return Observable.create { emitter ->
            val callback = object : OnLocationListener {
                override fun onSuccess(result: LocationResult) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(result)
                    }
                    // Completes right after the single item, so subscribers see one value and then
                    // the end of the stream.
                    emitter.onComplete()
                }

                override fun onFail(exception: LocationException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(exception)
                    }
                    // On a create emitter, onComplete after onError or after disposal has no
                    // effect, so the stream ends with the error.
                    emitter.onComplete()
                }
            }
            // No cancellable is set on the emitter, so disposing the subscription leaves the
            // location request to finish, and the isDisposed checks only drop its outcome.
            getCurrentLocation(callback)
        }
    }

    override fun getLastLocation(callback: OnLocationListener) {
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onFail(
                LocationException.ofLocationServerDisableException(
                    client = LocationClientType.HMS,
                    source = LocationResultSource.LAST_LOCATION
                )
            )
            return
        }
        // Reads the provider's cached last-known location; a null value goes to onFail as a
        // null-location exception rather than a success.
        fusedLocationProviderClient
            .lastLocation
            .addOnSuccessListener { location ->
                location?.let {
                    callback.onSuccess(
                        createLocationResult(
                            location,
                            LocationResultSource.LAST_LOCATION,
                            client = LocationClientType.HMS
                        )
                    )
                } ?: run {
                    callback.onFail(
                        LocationException.ofLocationNullException(
                            client = LocationClientType.HMS,
                            source = LocationResultSource.LAST_LOCATION
                        )
                    )
                }
            }
            .addOnFailureListener { exception ->
                callback.onFail(
                    LocationException.ofLocationFailException(
                        client = LocationClientType.HMS,
                        source = LocationResultSource.LAST_LOCATION,
                        throwable = exception
                    )
                )
            }
            .addOnCanceledListener {
                callback.onFail(
                    LocationException
                        .ofLocationCancelException(
                            client = LocationClientType.HMS,
                            source = LocationResultSource.LAST_LOCATION
                        )
                )
            }
    }

    /**
     * Uses the same single-shot wrapping as the current-location Observable, but over the cached
     * location.
     */
    override fun getLastLocation(): Observable<LocationResult> {
        return Observable.create { emitter ->
            val callback = object : OnLocationListener {
                override fun onSuccess(result: LocationResult) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(result)
                    }
                    emitter.onComplete()
                }

                override fun onFail(exception: LocationException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(exception)
                    }
                    emitter.onComplete()
                }
            }
            getLastLocation(callback)
        }
    }
}
