/*
 * Reports whether the WiFi stack supports TLS v1.3 as a boolean result, or a failure reason.
 */
package atd.wifi

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class TlsV13ParameterProvider(context: Application) : WifiParameterProvider(context) {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Gated at UPSIDE_DOWN_CAKE, one release lower than the roaming and D2D providers; a null
        // manager gives NULL_OR_BLANK.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWifiManager()?.isTlsV13Supported()
                ?.let { DeviceParameterResult.Success.BooleanValue(it) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
