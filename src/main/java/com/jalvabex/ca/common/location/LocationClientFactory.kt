/*
 * Chooses which location client implementation to build for a context, preferring Google services,
 * then Huawei services, then the platform's own location client. A provider is used only when its
 * location class is on the classpath and its availability check reports success. The class check
 * runs first, so the availability call is skipped when the class is missing.
 */
package com.jalvabex.ca.common.location

import android.content.Context
import com.jalvabex.ca.common.location.client.AndroidLocationClientImpl
import com.jalvabex.ca.common.location.client.GMSLocationClientImpl
import com.jalvabex.ca.common.location.client.HMSLocationClientImpl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 *  手动适配定位客户端
 */
class LocationClientFactory : LocationClient.Factory {


    override fun getLocationClient(context: Context): LocationClient {
        // Example: if the Google location class loads but Play services report a non-success code,
        // the Huawei branch is tried next.
        return if (isSupportGms() && isGmsEnable(context)) {
            GMSLocationClientImpl(context)
        } else if (isSupportHms() && isHmsEnable(context)) {
            HMSLocationClientImpl(context)
        } else {
            AndroidLocationClientImpl(context)
        }
    }

    private fun isGmsEnable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private fun isHmsEnable(context: Context): Boolean {
        // A result of 0 counts as available; any other code falls through to the system client.
        return HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(
                context
            ) == 0
    }

    private fun isSupportGms(): Boolean {
        // Class.forName only probes the classpath; a ClassNotFoundException returns false instead
        // of failing.
        return try {
            Class.forName("com.google.android.gms.location.LocationServices")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    private fun isSupportHms(): Boolean {
        return try {
            Class.forName("com.huawei.hms.location.LocationServices")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
