package atd.telephony

import android.app.Application
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter holding the [TelephonyManager.getSimSerialNumber] value.
 */
class SimSerialNumberParameter internal constructor(application: Application) : TelephonyDeviceParameter(application) {

    /**
     * Get the [TelephonyManager.getSimSerialNumber] value.
     *
     * @return [DeviceParameterResult.Success] containing the Serial Number of the SIM in the device if present.
     * [DeviceParameterResult.Failure] with the reason if it could not be retrieved.
     */
    public override fun getResult(): DeviceParameterResult {
        return try {
            telephonyManager().let { telephonyManager -> telephonyManager?.readSimSerialNumber() }?.let { DeviceParameterResult.Success.StringValue(it) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }

    private companion object {
        /**
         *
         * @return the serial number of the SIM in the device.
         */
        private fun TelephonyManager.readSimSerialNumber(): String? = simSerialNumber
    }
}
