package com.jalvabex.ca.common.location

import android.content.Context
import com.jalvabex.ca.common.location.config.LocationConfigDsl
import com.jalvabex.ca.common.location.model.LocationResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 *     desc   : 定位客户端
 */
interface LocationClientApi {

    /** 初始化 */
    fun initLocationClient(context: Context, block: (LocationConfigDsl.() -> Unit)? = null)

    /**
     * 获取当前定位
     */
    fun getCurrentLocation(): Observable<LocationResult>


    /**
     * 获取当前定位没有时取上次定位
     *
     * @param validTime 上次定位有效时间
     * @param timeUnit 时间单位
     */
    fun getCurrentLocation(validTime:Long = 0, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) : Observable<LocationResult>

    /** 获取上次位置 */
    fun getLastLocation(): Observable<LocationResult>

    /**
     * 获取缓存位置
     *
     * @param validTime 缓存位置有效时间 毫秒
     * @return 有效的缓存位置信息.
     */
    fun getCachedLocation(validTime: Long): LocationResult?

    /**
     * 获取缓存位置
     *
     * @return 最近缓存位置信息.
     */
    fun getCachedLocationIgnoreTime() : LocationResult?

    /**
     * 获取支持的位置客户端
     *
     * @return 支持的位置客户端.
     */
    fun getSupportLocationClient(): LocationClient

}
