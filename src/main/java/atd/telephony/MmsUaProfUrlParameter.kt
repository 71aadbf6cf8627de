package atd.telephony

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Reads the URL (String) that points to the profile of the device (`UAProf`).
 *
 * @see android.telephony.TelephonyManager.getMmsUAProfUrl
 */
public class MmsUaProfUrlParameter(application: Application) : TelephonyDeviceParameter(application) {
    override fun collect(): DeviceParameterResult {
        return telephonyManager()?.mmsUAProfUrl?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
