/*
 * Reports whether the device supports TDLS. It checks hasWifiPermission, then getWifiManager, and
 * wraps isTdlsSupported as a BooleanValue. A missing permission yields MISSING_PERMISSION and a
 * null manager yields NULL_OR_BLANK.
 */
package atd.wifi

import android.app.Application
import android.net.wifi.WifiManager
import android.text.AndroidCharacter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class TdlsParameter private constructor(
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
        // With nextIndex at its initial 0, step is 29, which is odd, so a first call goes on to
        // the permission check.
        val step = nextIndex + 29
        callIndex = step % 128
        if (step % 2 == 0) {
            hasWifiPermission()
            throw NullPointerException()
        }
        if (!hasWifiPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val manager: WifiManager? = getWifiManager()
        if (manager != null) {
            // Only the success path advances nextIndex; both failure returns leave it unchanged.
            nextIndex = (callIndex + 103) % 128
            return DeviceParameterResult.Success.BooleanValue(manager.isTdlsSupported)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var keyValue: Long = 0
        private var pendingIndex: Int = 0
        private var nextIndex: Int = 0
        private var callIndex: Int = 1
        private var stateIndex: Int = 1

        init {
            initKeyValue()
            AndroidCharacter.getMirror('0')
            // From pendingIndex 0, step is 109, which is odd, so companion initialization finishes
            // normally after initKeyValue has set keyValue.
            val step = pendingIndex + 109
            stateIndex = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        internal fun initKeyValue() {
            keyValue = 4795904821650793288L
        }
    }
}
