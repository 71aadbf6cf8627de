/*
 * Obtains device locations through the Play services fused location provider, while the platform
 * LocationManager is used only to check that location services are enabled. Each query starts a
 * Task whose success, cancel and failure listeners are mapped onto OnLocationListener callbacks.
 * Those callbacks are tagged with the GMS client type and the CURRENT_LOCATION or LAST_LOCATION
 * source. The Observable variants wrap the callback methods, so a subscriber receives either one
 * result or one LocationException.
 */
package com.jalvabex.ca.common.location.client

import android.content.Context
import android.location.LocationManager

import androidx.core.location.LocationManagerCompat

import com.jalvabex.ca.common.location.LocationClient
import com.jalvabex.ca.common.location.LocationClientType
import com.jalvabex.ca.common.location.LocationResultSource
import com.jalvabex.ca.common.location.OnLocationListener
import com.jalvabex.ca.common.location.exception.LocationException
import com.jalvabex.ca.common.location.model.LocationResult
import com.jalvabex.ca.common.location.model.createLocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

class GMSLocationClientImpl(context: Context) : LocationClient {

    /**
     * Created once per instance from the given context and reused for every request.
     */
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Used only for the check that location services are enabled.
     */
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun getCurrentLocation(callback: OnLocationListener) {
        // Short-circuits with a disabled-service failure, so no fused request is started.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onFail(exception = LocationException.ofLocationServerDisableException(LocationClientType.GMS, LocationResultSource.CURRENT_LOCATION))
            return
        }
        // Token that never requests cancellation
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, object : CancellationToken() {
            // Listeners passed in here are never stored or called. A fresh, unrelated token is
            // returned instead, since this token never cancels.
            override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                return CancellationTokenSource().token
            }

            override fun isCancellationRequested(): Boolean {
                return false
            }
        })
                .addOnSuccessListener {
                    // The listeners are added without an executor, so they run on the main thread.
                    // A successful Task may still carry a null Location, and that case becomes a
                    // null-location failure.
                    if (it != null) {
                        callback.onSuccess(createLocationResult(it, source = LocationResultSource.CURRENT_LOCATION, client = LocationClientType.GMS))
                    } else {
                        callback.onFail(exception = LocationException.ofLocationNullException(client = LocationClientType.GMS, source = LocationResultSource.CURRENT_LOCATION))
                    }
                }
                .addOnCanceledListener {
                    // Runs only if the Task itself ends as canceled; the token above never
                    // triggers this.
                    callback.onFail(exception = LocationException.ofLocationCancelException(client = LocationClientType.GMS, source = LocationResultSource.CURRENT_LOCATION))
                }
                .addOnFailureListener {
                    // Wraps the Task's exception as the throwable, so callers keep the underlying
                    // cause.
                    callback.onFail(exception = LocationException.ofLocationFailException(client = LocationClientType.GMS, source = LocationResultSource.CURRENT_LOCATION, throwable = it))
                }
    }

    override fun getCurrentLocation(): Observable<LocationResult> {
        // Subscribing starts the fused request. The result goes out through onNext then
        // onComplete, and a LocationException through onError, each only while the subscriber is
        // attached.
        return Observable.create(ObservableOnSubscribe<LocationResult> { emitter ->
            getCurrentLocation(object : OnLocationListener {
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
            })
        })
    }

    /**
     * Uses the same gating and result mapping as getCurrentLocation, but tags results with
     * LAST_LOCATION.
     */
    override fun getLastLocation(callback: OnLocationListener) {
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onFail(exception = LocationException.ofLocationServerDisableException(LocationClientType.GMS, LocationResultSource.LAST_LOCATION))
            return
        }

        // Reads the fused provider's last known location without requesting a new fix. The Task
        // may succeed with null when no location is stored.
        fusedLocationClient.lastLocation
                .addOnSuccessListener {
                    if (it != null) {
                        callback.onSuccess(createLocationResult(it, source = LocationResultSource.LAST_LOCATION, client = LocationClientType.GMS))
                    } else {
                        callback.onFail(exception = LocationException.ofLocationNullException(client = LocationClientType.GMS, source = LocationResultSource.LAST_LOCATION))
                    }
                }
                .addOnCanceledListener {
                    // Cancellation and failure map to separate LocationException factories.
                    callback.onFail(exception = LocationException.ofLocationCancelException(client = LocationClientType.GMS, source = LocationResultSource.LAST_LOCATION))
                }
                .addOnFailureListener {
                    callback.onFail(exception = LocationException.ofLocationFailException(client = LocationClientType.GMS, source = LocationResultSource.LAST_LOCATION, throwable = it))
                }
    }

    override fun getLastLocation(): Observable<LocationResult> {
        // Applies the same wrapping as getCurrentLocation() to the last-location Task.
        return Observable.create(ObservableOnSubscribe<LocationResult> { emitter ->
            getLastLocation(object : OnLocationListener {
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
            })
        })
    }
}
