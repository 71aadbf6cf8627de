package atd.telephony

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Reads the operator code of the SIM card.
 *
 * Only a value of at most 6 characters made of digits is accepted.
 *
 * @see android.telephony.TelephonyManager.getSimOperator
 */
public class SimOperatorParameter(application: Application) : TelephonyDeviceParameter(application) {
    override fun collect(): DeviceParameterResult {
        return (telephonyManager()?.simOperator?.takeIf { it.length <= 6 && it.isDigits() })
            ?.let {
                DeviceParameterResult.Success.StringValue(it)
            } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    private fun String.isDigits() = all { it.isDigit() }
}
