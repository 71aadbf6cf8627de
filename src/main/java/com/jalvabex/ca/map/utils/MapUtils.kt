/*
 * Location helpers for Android: reading the last device location through Mapbox, checking the
 * system location switch and the app's coarse and fine permissions, opening the matching settings
 * screens, and passing angle, midpoint and locale lookups on. getCurrentLocation runs its checks
 * in order: permission, then enabled providers, then a Mapbox provider. Each failed check ends in
 * onLoadFailed. The permission predicates build on checkPermissionDenied and isHavePermissions,
 * which compare checkSelfPermission against DENIED and GRANTED.
 */
package com.jalvabex.ca.map.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.angleWithLocation
import com.jalvabex.ca.map.model.centerWithLocation
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationServiceFactory
import java.util.Locale

object MapUtils {
    /**
     * Result callback for getCurrentLocation; onLoadComplete carries latitude, then longitude.
     */
    interface OnLoadLocationCompleteListener {
        fun onLoadComplete(lat: Double, lng: Double)

        fun onLoadFailed()
    }

    fun getCurrentLocation(context: Context, listener: OnLoadLocationCompleteListener?) {
        // Without a listener nothing can be reported, so no check runs.
        if (listener == null) return
        // Fails only when both fine and coarse are missing; either one is enough to go on.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            listener.onLoadFailed()
            return
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        locationManager?.let {
            // getProviders(true) lists only enabled providers, and a null LocationManager skips
            // this check entirely.
            val providers = it.getProviders(true)
            if (!providers.contains(LocationManager.GPS_PROVIDER) && !providers.contains(LocationManager.NETWORK_PROVIDER)) {
                listener.onLoadFailed()
                // Because let is inline, this return leaves getCurrentLocation itself, not just
                // the lambda.
                return
            }
        }

        // A provider result without a value is reported as a failure.
        val locationService = LocationServiceFactory.getOrCreate()
        val defaultLocationProvider = locationService.getDeviceLocationProvider(null)
        if (defaultLocationProvider.isValue) {
            // Reads only the cached last location and asks for no new fix; a null location reports
            // failure.
            defaultLocationProvider.value!!.getLastLocation(object : GetLocationCallback {
                override fun run(location: Location?) {
                    location?.let {
                        listener.onLoadComplete(it.latitude, it.longitude)
                    } ?: listener.onLoadFailed()
                }
            })
        } else {
            listener.onLoadFailed()
        }
    }

    /**
     * True only when the system location switch is on and both coarse and fine permissions are
     * granted.
     */
    fun isCanGetCurrentLocation(activity: Activity): Boolean {
        return isOpenPhoneLocationServer(activity) &&
                !isAppLocationPermissionDisabled(activity) &&
                !isAppLocationPermissionDisabledAndNoLongerAsked(
                    activity
                )
    }

    /**
     * 判断系统的定位服务是否开启.
     *
     * @return `true` 定位服务已打开<br></br>`false` 在清单文件中没有添加权限。或者定位服务没有打开，会导致定位失败
     */
    fun isOpenPhoneLocationServer(activity: Activity): Boolean {
        val locationManager: LocationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From Android 9 the single isLocationEnabled switch is read; older versions count the
        // location as on if either the network or the GPS provider is on.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    /**
     * 判断app定位权限是否拒绝了
     *
     * @return `true` 已拒绝方位权限<br></br>`false` 允许定位权限
     */
    fun isAppLocationPermissionDisabled(context: Context): Boolean {
        // True if either permission is denied, so granting only coarse still returns true.
        return checkPermissionDenied(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                checkPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * 判断app定位权限是否拒绝了并且不再询问
     *
     * @return `true` 已拒绝并且不再询问<br></br>`false` 允许定位权限, 或者权限拒绝了但是没有勾选不再询问
     */
    fun isAppLocationPermissionDisabledAndNoLongerAsked(activity: Activity): Boolean {
        val context = activity as Context
        // Requires both permissions to be denied and, for each one, this object's
        // shouldShowRequestPermissionRationale to be true; one granted permission makes the result
        // false.
        return checkPermissionDenied(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_COARSE_LOCATION
                ) &&
                checkPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                )
    }

    /**
     * 检查权限是否被拒绝了
     *
     * @return `true` 已拒绝权限<br></br>`false` 允许权限
     */
    fun checkPermissionDenied(context: Context, permissions: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permissions
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * 检查该权限是否已经勾选了 不再询问
     *
     * @return `true` 已经勾选并且不再询问权限<br></br>`false` 具有权限, 或者权限拒绝了但是没有勾选不再询问
     */
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean {
        // Inverts the platform answer: true when the permission is missing and the activity
        // reports no rationale to show. A held permission always gives false.
        return if (!isHavePermissions(activity, permission)) {
            !activity.shouldShowRequestPermissionRationale(permission)
        } else {
            false
        }
    }

    /**
     * 检查 是否拥有这个权限
     *
     * @param permissions Manifest.permission.ACCESS_FINE_LOCATION;
     * @return `true` 已授权<br></br>`false` 未授权
     */
    fun isHavePermissions(context: Context, permissions: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permissions
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 启动权限设置页
     */
    fun startPermissionSettingActivity(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        try {
            val intent = Intent()
            // NEW_TASK starts the settings screen in its own task, and the package URI points it
            // at this app's details page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start settings, such as no matching activity, is only printed.
            e.printStackTrace()
        }
    }

    /**
     * 启动定位服务设置页
     */
    fun startLocationServerSettingActivity(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The activity's onActivityResult receives request code 1 when the user comes back.
            activity.startActivityForResult(intent, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取两个坐标的角度，正北需要
     */
    fun angleLocation(firstLat: Double, firstLng: Double, secondLat: Double, secondLng: Double): Double {
        // Wraps both pairs in LatLngCompat and returns angleWithLocation, taken from the first
        // point to the second.
        return (LatLngCompat(firstLat, firstLng)).angleWithLocation(LatLngCompat(secondLat, secondLng))
    }

    /**
     * 获取两个坐标的中心点
     */
    fun centerLocation(firstLat: Double, firstLng: Double, secondLat: Double, secondLng: Double): LatLngCompat {
        // Builds both points with LatLngCompat.fromLngLat and returns their centerWithLocation.
        return LatLngCompat.fromLngLat(firstLat, firstLng).centerWithLocation(LatLngCompat.fromLngLat(secondLat, secondLng))
    }

    fun getSystemLocal(context: Context): Locale {
        // Returns the first entry of the configuration's locale list, the user's most preferred
        // locale.
        return context.resources.configuration.locales[0]!!
    }
}
