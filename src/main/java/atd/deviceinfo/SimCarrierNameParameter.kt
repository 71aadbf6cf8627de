/*
 * Reports the SIM carrier name as a string on Android 9 (P) and later, and
 * UNSUPPORTED_OR_DEPRECATED on earlier versions.
 */
package atd.deviceinfo

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device info: The SIM carrier name, if available.
 */
internal class SimCarrierNameParameter(application: Application) : TelephonyParameter(application) {

    override fun getParameterResult(): DeviceParameterResult = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val carrierName = getTelephonyManager()?.simCarrierIdName
        // A missing TelephonyManager or a null name leads to the null branch, which the trailing
        // elvis turns into NULL_OR_BLANK. Otherwise the CharSequence is converted to a String.
        if (carrierName != null) {
            val carrierNameString = carrierName.toString()
            if (carrierNameString != null) {
                DeviceParameterResult.Success.StringValue(carrierNameString)
            } else {
                null
            }
        } else {
            null
        }
    } else {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }) ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
