/*
 * Reports whether aggressive roaming mode is supported as a boolean result, or a failure reason
 * when the platform is too old or no WifiManager is available.
 */
package atd.wifi

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class AggressiveRoamingParameterProvider(context: Application) : WifiParameterProvider(context) {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // A null manager ends the ?. chain with null, which the elvis maps to NULL_OR_BLANK.
            getWifiManager()?.isAggressiveRoamingModeSupported()
                ?.let { DeviceParameterResult.Success.BooleanValue(it) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
