package atd.telephony

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Reads the country code of the current network.
 *
 * Only a value of exactly two characters is accepted.
 *
 * @see android.telephony.TelephonyManager.getNetworkCountryIso
 */
public class NetworkCountryIsoParameter(application: Application) : TelephonyDeviceParameter(application) {
    override fun collect(): DeviceParameterResult {
        return (telephonyManager()?.networkCountryIso?.takeIf { it.length == 2 })?.let {
            DeviceParameterResult.Success.StringValue(
                it
            )
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
