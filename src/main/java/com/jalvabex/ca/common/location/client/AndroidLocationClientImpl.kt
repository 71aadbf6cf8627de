/*
 * Obtains device locations through the platform LocationManager, using the provider that best
 * matches the shared location config criteria. Each query first checks that location services are
 * on, then resolves the provider. It then reports a CURRENT_LOCATION or LAST_LOCATION result, or a
 * typed LocationException, through OnLocationListener. The Observable variants wrap the callback
 * versions: a success is emitted through onNext and then onComplete, and a failure through
 * onError.
 */
package com.jalvabex.ca.common.location.client

import android.content.Context
import android.location.Location
import android.location.LocationManager

import androidx.core.location.LocationManagerCompat

import com.jalvabex.ca.common.location.LocationClient
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.common.location.LocationClientType
import com.jalvabex.ca.common.location.LocationResultSource
import com.jalvabex.ca.common.location.OnLocationListener
import com.jalvabex.ca.common.location.exception.LocationException
import com.jalvabex.ca.common.location.model.LocationResult
import com.jalvabex.ca.common.location.model.createLocationResult

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.util.concurrent.Executors

class AndroidLocationClientImpl(context: Context) : LocationClient {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Resolved once, on first use, with enabledOnly set to true. The provider chosen then is
     * reused by later calls. The value is null when no enabled provider matches.
     */
    private val locationProvider by lazy {
        locationManager.getBestProvider(LocationClientCompat.instance.locationConfig.criteria, true)
    }

    override fun getCurrentLocation(callback: OnLocationListener) {
        // Fails fast with a disabled-service exception before any provider lookup.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onFail(exception = LocationException.ofLocationServerDisableException(LocationClientType.SYS, LocationResultSource.CURRENT_LOCATION))
            return
        }
        val provider = locationProvider
        if (provider != null) {
            // Requests a fresh fix that has no cancellation signal. The lambda runs on a newly
            // created single-thread executor, so callback.onSuccess and onFail are invoked on that
            // thread rather than the caller's.
            LocationManagerCompat.getCurrentLocation(locationManager, provider, null as android.os.CancellationSignal?, Executors.newSingleThreadExecutor()) {
                if (it != null) {
                    callback.onSuccess(createLocationResult(it, source = LocationResultSource.CURRENT_LOCATION, client = LocationClientType.SYS))
                } else {
                    // A null location from the platform is reported as a null-location failure,
                    // not as a success.
                    callback.onFail(exception = LocationException.ofLocationNullException(client = LocationClientType.SYS, source = LocationResultSource.CURRENT_LOCATION))
                }
            }
        } else {
            callback.onFail(exception = LocationException.ofLocationProviderException(client = LocationClientType.SYS, source = LocationResultSource.CURRENT_LOCATION))
        }
    }

    override fun getCurrentLocation(): Observable<LocationResult> {
        // Subscribing starts the callback-based request. A result goes out through onNext followed
        // by onComplete, and an exception through onError.
        return Observable.create(ObservableOnSubscribe<LocationResult> { emitter ->
            getCurrentLocation(object : OnLocationListener {
                override fun onSuccess(result: LocationResult) {
                    // Emits only while the subscriber is still attached.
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

    override fun getLastLocation(callback: OnLocationListener) {
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onFail(exception = LocationException.ofLocationServerDisableException(LocationClientType.SYS, LocationResultSource.LAST_LOCATION))
            return
        }
        val provider = locationProvider
        // Unlike getCurrentLocation, this path also treats an empty provider name as having no
        // provider.
        if (!provider.isNullOrEmpty()) {
            // Returns the platform's stored fix without starting a new request, so the value may
            // be null or old.
            val lastLocation: Location? = locationManager.getLastKnownLocation(provider)

            if (lastLocation != null) {
                callback.onSuccess(result = createLocationResult(lastLocation, source = LocationResultSource.LAST_LOCATION, client = LocationClientType.SYS))
            } else {
                callback.onFail(exception = LocationException.ofLocationNullException(client = LocationClientType.SYS, source = LocationResultSource.LAST_LOCATION))
            }
        } else {
            callback.onFail(exception = LocationException.ofLocationProviderException(client = LocationClientType.SYS, source = LocationResultSource.LAST_LOCATION))
        }
    }

    override fun getLastLocation(): Observable<LocationResult> {
        // Applies the same wrapping as getCurrentLocation() to the last-known lookup.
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
