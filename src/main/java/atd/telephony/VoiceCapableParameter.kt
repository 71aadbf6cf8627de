/*
 * Reports whether the device supports voice calls. It picks isDeviceVoiceCapable or isVoiceCapable
 * by the running OS version and wraps the boolean as a device parameter result.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter holding the TelephonyManager.isVoiceCapable() value.
 */
class VoiceCapableParameter internal constructor(application: Application) :
    TelephonyDeviceParameter(application) {
    /**
     * Get the TelephonyManager.isVoiceCapable() value.
     *
     * On Android 15+ it uses the TelephonyManager.isDeviceVoiceCapable().
     */
    override fun getResult(): DeviceParameterResult {
        val result = when {
            // The literal 35 is the VANILLA_ICE_CREAM API level, written as a number rather than
            // the constant. For example, SDK_INT 34 takes the else branch and calls
            // isVoiceCapable.
            Build.VERSION.SDK_INT >= 35 /*VANILLA_ICE_CREAM*/ -> telephonyManager().let { telephonyManager ->
                @Suppress("NewApi")
                telephonyManager?.isDeviceVoiceCapable?.let { DeviceParameterResult.Success.BooleanValue(it) }
                    ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }

            else -> telephonyManager().let { telephonyManager ->
                telephonyManager?.isVoiceCapable?.let { DeviceParameterResult.Success.BooleanValue(it) }
                    ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
        }
        // Both branches produce a DeviceParameterResult, so result is never null here: a null
        // manager gives NULL_OR_BLANK, and true or false gives Success.
        return result
    }
}
