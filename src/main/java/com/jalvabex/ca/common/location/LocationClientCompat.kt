/*
 * Serves location results through one shared instance. It picks a platform client, races a fresh
 * or cached fix against a delayed last-known fix, and reports each outcome to the configured
 * observer. initLocationClient must run before any request, because it stores the context the
 * lazily built client needs and may replace the config that controls logging and dispatch. Each
 * public request wraps the client's Observable so every emitted result goes to the observer and
 * the debug log. Errors are reported the same way and then passed on to the subscriber.
 */
package com.jalvabex.ca.common.location

import android.content.Context
import android.util.Log
import com.jalvabex.ca.common.location.cache.LocationCacheProvider
import com.jalvabex.ca.common.location.config.LocationConfig
import com.jalvabex.ca.common.location.config.LocationConfigDsl
import com.jalvabex.ca.common.location.config.locationConfig
import com.jalvabex.ca.common.location.model.LocationResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 *  多厂商客户端适配
 */
class LocationClientCompat : LocationClientApi {

    /**
     * Holds the application context set by initLocationClient; it stays null until then, and
     * reading the lazy client while it is null throws.
     */
    private var context: Context? = null

    /**
     * Decides which platform client is built; it is consulted only once, when the lazy client is
     * first read.
     */
    private val factory: LocationClient.Factory = LocationClientFactory()

    /**
     * 位置缓存
     */
    private val locationCacheProvider: LocationCacheProvider = LocationCacheProvider.get();

    /**
     *  位置客户端
     */
    private val locationClient: LocationClient by lazy {
        (context ?: throw RuntimeException("not init context")).let {
            // The client is built on first use and kept for the life of this instance, so a later
            // initLocationClient with another context does not change it.
            factory.getLocationClient(it)
        }
    }
    /**
     * Replaced only by initLocationClient when a block is given; otherwise it keeps its previous
     * value, which starts as the default config.
     */
    internal var locationConfig: LocationConfig = LocationConfig.DEFAULT_CONFIG
        private set

    override fun initLocationClient(context: Context, block: (LocationConfigDsl.() -> Unit)?) {
        // Keeps the application-level context rather than the caller's, so a short-lived context
        // passed here is not held by this long-lived instance.
        this.context = context.applicationContext
        block?.let {
            locationConfig = locationConfig(it)
        }
    }

    /**
     *  获取当前位置
     */
    override fun getCurrentLocation(): Observable<LocationResult> {
        // Elapsed-time example: if this runs at 1000 ms and the result arrives at 1450 ms, the map
        // writes 450 into timestamp. A zero validity window is passed to the cache lookup.
        val startTime = System.currentTimeMillis()
        return getSystemLocationObserver(0,TimeUnit.MILLISECONDS)
            .map { it.apply { timestamp = System.currentTimeMillis() - startTime }}
            .doOnNext {
                dispatchLocationChangeObserver(it)
                printLog(it.toString())
            }
            .doOnError {
                dispatchLocationException(it)
                printException(it)
            }
    }

    override fun getCurrentLocation(
        validTime: Long,
        timeUnit: TimeUnit
    ): Observable<LocationResult> {
        // Same pipeline as the no-argument version; validTime is converted to milliseconds in
        // getCurrentLocationObserver before the cache is asked.
        val startTime = System.currentTimeMillis()
        return getSystemLocationObserver(validTime, timeUnit)
            .map { it.apply { timestamp = System.currentTimeMillis() - startTime} }
            .doOnNext {
                dispatchLocationChangeObserver(it)
                printLog(it.toString())
            }
            .doOnError {
                dispatchLocationException(it)
                printException(it)
            }
    }


    /**
     *  当前位置和最后位置二选一，取最快返回的数据
     */
    private fun getSystemLocationObserver(
        validTime: Long, timeUnit: TimeUnit
    ): Observable<LocationResult> {
        // amb subscribes to both sources, mirrors whichever signals first (item or error) and
        // disposes the other. A cached fix wins at once, and a fresh fix wins if it arrives within
        // the 3000 ms delay. An early error from the fresh branch also wins.
        return Observable.amb(
            listOf(
                getCurrentLocationObserver(validTime, timeUnit),
                getLastLocationObserver()
            )
        )
    }

    /**
     *  如果缓存位置可用，直接返回，否则获取当前位置数据
     */
    private fun getCurrentLocationObserver(
        validTime: Long, timeUnit: TimeUnit
    ): Observable<LocationResult> {
        // A cache hit skips the client entirely; only fixes from the client's current-location
        // request are written back, never last-location fixes.
        return getCacheLocationObservable(timeUnit.toMillis(validTime))
            ?: locationClient.getCurrentLocation().doOnNext {
                // Stores a clone rather than the emitted instance, whose timestamp the map in
                // getCurrentLocation then overwrites.
                locationCacheProvider.setCachedLocation(it.clone())
            }
    }

    /**
     * 延迟3秒获取最后的位置数据
     */
    private fun getLastLocationObserver(): Observable<LocationResult> {
        // THREE_MILLISECONDS is 3000, so with MILLISECONDS the last-location request starts after
        // three seconds, giving the current-location branch that long to answer first.
        return Observable.timer(THREE_MILLISECONDS, TimeUnit.MILLISECONDS)
            .flatMap { locationClient.getLastLocation() }
    }

    /**
     *  读取有效期内的缓存，缓存为空时返回null
     */
    private fun getCacheLocationObservable(
        validTime: Long
    ): Observable<LocationResult>? {
        // Returns null rather than an empty Observable so the caller's elvis operator can fall
        // back to the client.
        return locationCacheProvider.getCachedLocation(validTime)
            ?.let { Observable.just(it) }
    }

    /**
     *  获取缓存
     */
    override fun getCachedLocation(validTime: Long): LocationResult? {
        return locationCacheProvider.getCachedLocation(validTime)
    }

    /**
     *  忽略有效期，获取缓存数据
     */
    override fun getCachedLocationIgnoreTime(): LocationResult? {
        return locationCacheProvider.getCachedLocationIgnoreTime()
    }

    /**
     *  获取最后的位置
     */
    override fun getLastLocation(): Observable<LocationResult> {
        // Unlike getCurrentLocation, this path sets no elapsed timestamp and never reads or writes
        // the cache.
        return locationClient.getLastLocation()
            .doOnError {
                dispatchLocationException(it)
                printException(it)
            }
            .doOnNext {
                dispatchLocationChangeObserver(it)
                printLog(it.toString())
            }
    }

    /**
     * Reading this forces the lazy client, so it throws if initLocationClient has not run.
     */
    override fun getSupportLocationClient(): LocationClient = locationClient

    private fun printLog(message: String) {
        // Logging is gated by the current config's debug flag, read on every call.
        if (locationConfig.debug) {
            Log.v("location", message)
        }
    }

    private fun printException(exception: Throwable) {
        if (locationConfig.debug) {
            exception.printStackTrace()
        }
    }

    private fun dispatchLocationChangeObserver(result: LocationResult) {
        // The observer is read from the config at dispatch time, so a config replaced later
        // applies to later results.
        locationConfig.locationChangeObserver.onChange(result)
    }

    private fun dispatchLocationException(throwable: Throwable) {
        locationConfig.locationChangeObserver.onException(throwable)
    }

    /**
     * The holder object is initialized on first access to instance, so the shared object is
     * created lazily and once.
     */
    private object SingleTon {
        val INSTANCE: LocationClientCompat = LocationClientCompat()
    }

    companion object {
        private const val THREE_MILLISECONDS = 3 * 1000L

        val instance: LocationClientCompat
            get() = SingleTon.INSTANCE
    }
}
