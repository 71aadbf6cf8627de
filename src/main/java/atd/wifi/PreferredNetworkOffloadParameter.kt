/*
 * Reports whether the device supports preferred network offload, in the same order as
 * EnhancedPowerReportingParameter: the permission check, then the WifiManager lookup, then the
 * isPreferredNetworkOffloadSupported flag wrapped as a BooleanValue. MISSING_PERMISSION and
 * NULL_OR_BLANK failures cover the first two steps failing.
 */
package atd.wifi

import android.app.Application
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.Gravity
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class PreferredNetworkOffloadParameter private constructor(
    application: Application,
    parameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
) : WifiParameter(application, parameters) {

    constructor(
        application: Application
    ) : this(
        application = application,
        parameters = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        if (!hasWifiPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val manager: WifiManager? = getWifiManager()
        if (manager != null) {
            // Only this success path sets nextIndex from callIndex + 21; with callIndex at 1 that
            // gives 22.
            nextIndex = (callIndex + 21) % 128
            return DeviceParameterResult.Success.BooleanValue(manager.isPreferredNetworkOffloadSupported)
        }
        val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        // With callIndex at its initial 1, step is 52, which is even, so a first call without a
        // manager returns NULL_OR_BLANK.
        val step = callIndex + 51
        nextIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var keyValue: Int = 0
        private var callIndex: Int = 1
        private var pendingIndex: Int = 1
        private var stateIndex: Int = 0
        private var nextIndex: Int = 0

        init {
            initKeyValue()
            TextUtils.indexOf("", "")
            android.os.Process.myTid()
            Gravity.getAbsoluteGravity(0, 0)
            // From stateIndex 0, step is 55, which is odd, so class initialization completes
            // without the throw; initKeyValue runs first, so keyValue is set before the rest of
            // the block.
            val step = stateIndex + 55
            pendingIndex = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        internal fun initKeyValue() {
            keyValue = 711855174
        }
    }
}
