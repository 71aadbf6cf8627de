/*
 * Reports the device's multi-SIM support state as an integer from
 * TelephonyManager.isMultiSimSupported. Checks run in order (API level, then permission, then
 * telephony value), and each failing check maps to its own Failure reason.
 */
package atd.deviceinfo

import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

/**
 * Device info: Whether the device supports multiple SIM cards.
 */
internal class MultiSimParameter: TelephonyParameter {

    /**
     * Derives the AuthenticationRequestParameters from the application with getSDKTransactionID,
     * so callers pass only the application.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    private constructor(application: Application, parameters: AuthenticationRequestParameters) : super(application, parameters)

    override fun getParameterResult(): DeviceParameterResult {
        // isMultiSimSupported exists only from Android 10 (Q), so older devices stop before any
        // telephony call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

        // Either phone-state permission or carrier privileges is enough to continue.
        if (!hasPhoneStatePermission() && !hasCarrierPrivileges()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

        getTelephonyManager()?.let { telephonyManager ->
            // Only the known multi-SIM support states (0 to 2) are reported
            val simCount: Int? = getSimCount(telephonyManager).takeIf { it >= 0 && it < 3 }

            simCount?.let {
                return DeviceParameterResult.Success.IntValue(it)
            }
        }

        // Reached when getTelephonyManager returns null or the value is outside 0 to 2, for
        // example 3.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    private fun getSimCount(telephonyManager: TelephonyManager): Int =
        telephonyManager.isMultiSimSupported()
}
