/*
 * Reads the SIM's group identifier level 1 from the TelephonyManager and wraps it as a device
 * parameter result. getResult first checks access through the inherited hasPermission and
 * hasPrivilegedAccess. Only then does it get the TelephonyManager from the base class and read the
 * value through a private companion helper.
 */
package atd.telephony

import android.app.Application
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter holding the TelephonyManager.getGroupIdLevel1() value.
 */
internal class GroupIdParameter : TelephonyDeviceParameter {
    /**
     * Builds the parameters object from the application with getSDKTransactionID, then hands both
     * to the private constructor and so to the base class.
     */
    internal constructor(application: Application) : this(
        application,
        getSDKTransactionID(application)
    )

    private constructor(
        application: Application,
        parameters: AuthenticationRequestParameters
    ) : super(application, parameters)

    /**
     * Get the TelephonyManager.getGroupIdLevel1() value.
     *
     * @return [DeviceParameterResult.Success] containing the GID1 value, or
     * [DeviceParameterResult.Failure] with the reason for failure, if it could not be retrieved.
     */
    public override fun getResult(): DeviceParameterResult {
        // Access passes if either check succeeds. Only when both fail does it return
        // MISSING_PERMISSION, without touching the TelephonyManager. A null manager or a null GID1
        // value both end in NULL_OR_BLANK.
        return if (!hasPermission() && !hasPrivilegedAccess()) DeviceParameterResult.Failure(
            DeviceParameterResult.Failure.Reason.MISSING_PERMISSION
        ) else telephonyManager()
            ?.let { telephonyManager ->
                @Suppress("NewApi")
                getGroupId(telephonyManager)
            }
            ?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    private companion object {
        private fun getGroupId(
            telephonyManager: TelephonyManager
        ): String? {
            // groupIdLevel1 is Kotlin's property form of getGroupIdLevel1(); its nullable result
            // flows back to getResult.
            return telephonyManager.groupIdLevel1
        }
    }
}
