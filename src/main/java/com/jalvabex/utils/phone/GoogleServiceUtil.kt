package com.jalvabex.utils.phone

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object GoogleServiceUtil {

    /**
     * Whether Google Play services are installed and usable on this device.
     */
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context?): Boolean {
        context ?: return false
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
