/*
 * Reports whether the device supports enhanced power reporting as a device parameter result. It
 * checks hasWifiPermission, then asks getWifiManager from WifiParameter for a manager. A missing
 * permission yields MISSING_PERMISSION, a null manager yields NULL_OR_BLANK, and otherwise the
 * manager's isEnhancedPowerReportingSupported flag is wrapped as a BooleanValue. The companion
 * holds counters shared by all instances and four char fields that initCharKeys fills when the
 * class is initialized.
 */
package atd.wifi

import android.app.Application
import android.net.wifi.WifiManager
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class EnhancedPowerReportingParameter private constructor(
    application: Application,
    parameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
) : WifiParameter(application, parameters) {

    constructor(
        application: Application
    ) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Permission is checked before the manager is requested, so a missing permission is
        // reported even when a manager would be available.
        if (!hasWifiPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val manager: WifiManager? = getWifiManager()
        if (manager != null) {
            // With nextIndex at its initial 1, step is 84, which is even, so a first call with a
            // manager returns the flag normally.
            val step = nextIndex + 83
            stateIndex = step % 128
            if (step % 2 != 0) {
                DeviceParameterResult.Success.BooleanValue(manager.isEnhancedPowerReportingSupported)
                throw NullPointerException()
            }
            val value = DeviceParameterResult.Success.BooleanValue(manager.isEnhancedPowerReportingSupported)
            stateIndex = (nextIndex + 65) % 128
            return value
        }
        val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = stateIndex + 93
        nextIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var stateIndex: Int = 0
        private var charKeyB: Char = Char(0)
        private var nextIndex: Int = 1
        private var charKeyD: Char = Char(0)
        private var callIndex: Int = 1
        private var charKeyC: Char = Char(0)
        private var pendingIndex: Int = 0
        private var charKeyA: Char = Char(0)

        init {
            initCharKeys()
            ViewConfiguration.getPressedStateDuration()
            val step = pendingIndex + 79
            callIndex = step % 128
        }

        internal fun initCharKeys() {
            charKeyA = '\u4aa8'
            charKeyB = '\u388e'
            charKeyC = '\ufd4f'
            charKeyD = '\u2d47'
        }
    }
}
