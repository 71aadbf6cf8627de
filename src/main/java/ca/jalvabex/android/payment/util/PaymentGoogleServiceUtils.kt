/*
 * Answers whether Google Play services are ready to use on the device.
 */
package ca.jalvabex.android.payment.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * 设备上 Google Play 服务是否可用（Google Pay 的前提）
 */
object PaymentGoogleServiceUtils {
    fun isGooglePlayServicesAvailable(context: Context?): Boolean {
        if (context == null) return false
        // Any status other than SUCCESS, such as a required update or a disabled service, gives
        // false, just as a null context does.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
