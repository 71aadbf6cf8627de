/*
 * Reports whether the device can handle SMS. The TelephonyManager call is chosen by the running OS
 * version, and the answer is wrapped as a boolean result.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter holding the TelephonyManager.isSmsCapable() value.
 */
internal class SmsCapableParameter(application: Application) : TelephonyDeviceParameter(application) {
    /**
     * Get the TelephonyManager.isSmsCapable() value.
     *
     * On Android 15+ it uses the TelephonyManager.isDeviceSmsCapable().
     */
    override fun getResult(): DeviceParameterResult {
        return when {
            // On API 35 and above it calls isDeviceSmsCapable, and the SDK_INT check guards that
            // call, hence the NewApi suppression. Older versions use isSmsCapable. In both
            // branches a missing TelephonyManager yields NULL_OR_BLANK, while false is still a
            // Success.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> telephonyManager().let { telephonyManager ->
                @Suppress("NewApi")
                telephonyManager?.isDeviceSmsCapable?.let { DeviceParameterResult.Success.BooleanValue(it) }
                    ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }

            else -> telephonyManager().let { telephonyManager ->
                telephonyManager?.isSmsCapable?.let { DeviceParameterResult.Success.BooleanValue(it) }
                    ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
        }
    }
}
