/*
 * Reports the SIM carrier ID as an integer on Android 9 (P) and later, and
 * UNSUPPORTED_OR_DEPRECATED on earlier versions.
 */
package atd.deviceinfo

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device info: The SIM carrier ID, if available.
 */
internal class SimCarrierIdParameter(application: Application) : TelephonyParameter(application) {

    /**
     * The trailing elvis only catches the P branch, which is null when getTelephonyManager returns
     * null. Any integer carrier ID is reported without a range check.
     */
    override fun getParameterResult(): DeviceParameterResult = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getTelephonyManager()?.let { telephonyManager ->
            DeviceParameterResult.Success.IntValue(telephonyManager.simCarrierId)
        }
    } else {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }) ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
