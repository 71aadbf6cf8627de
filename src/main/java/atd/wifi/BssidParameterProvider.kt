/*
 * Returns the BSSID of the current WiFi connection as a string result, gated by hasPermission; a
 * failed check yields MISSING_PERMISSION, and a null manager or BSSID yields NULL_OR_BLANK.
 */
package atd.wifi

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

/**
 * A device parameter implementation for retrieving the basic service set identifier (bssid) of the current
 * WiFi access point.
 */
class BssidParameterProvider private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters
) : WifiParameterProvider(application, parameters) {

    /**
     * Public constructor; parameters always come from getSDKTransactionID on the same application,
     * so callers cannot pass their own.
     */
    constructor(application: Application) : this(
        application = application,
        parameters = getSDKTransactionID(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        return if (hasPermission()) {
            // connectionInfo is read only after the check passes; only null maps to failure, so an
            // empty BSSID string still returns success.
            getWifiManager()?.connectionInfo?.bssid
                ?.let { DeviceParameterResult.Success.StringValue(it) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }
}
