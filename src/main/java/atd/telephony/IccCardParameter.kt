package atd.telephony

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter to identify if a SIM Card is present in the device.
 */
class IccCardParameter internal constructor(application: Application) :
    TelephonyDeviceParameter(application) {
    /**
     * @return [DeviceParameterResult.Success] telling whether an ICC card is present, or
     * [DeviceParameterResult.Failure] if no telephony service is available.
     */
    public override fun getResult(): DeviceParameterResult =
        telephonyManager()?.let { telephonyManager ->
            telephonyManager.hasIccCard().let { DeviceParameterResult.Success.BooleanValue(it) }
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
