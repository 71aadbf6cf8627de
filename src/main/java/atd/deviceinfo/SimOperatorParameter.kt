/*
 * Reports the SIM service provider name as a string, with no API level check. It returns
 * NULL_OR_BLANK when the TelephonyManager or the name is null.
 */
package atd.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device info: The service provider name of the SIM.
 */

internal class SimOperatorParameter(application: Application) : TelephonyParameter(application) {

    override fun getParameterResult(): DeviceParameterResult {
        return getTelephonyManager()?.simOperatorName?.let {
            DeviceParameterResult.Success.StringValue(it)
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
