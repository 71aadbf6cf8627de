/*
 * Answers two questions for a Context: whether one permission has been granted, and whether
 * location services are switched on.
 */
package com.ca.jalvabex.address.change.utils

import android.content.Context
import android.location.LocationManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

internal object PermissionUtil {

    fun isHavePermissions(context: Context, permissions: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissions) == PermissionChecker.PERMISSION_GRANTED
    }

    fun isOpenedLocationServer(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // LocationManager.isLocationEnabled exists only from API 28 (P); before that, location
        // counts as on when either the network or the GPS provider is enabled, so turning off just
        // one still returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }
}
