/*
 * Wraps the value of a SupportCheck, by default WifiSupportCheck, as a device parameter result: a
 * non-null Boolean becomes a BooleanValue success and null becomes a NULL_OR_BLANK failure. Unlike
 * the other WifiParameter subclasses shown, it is built with only the application and does no
 * permission check itself.
 */
package atd.wifi

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class WifiSupportParameter private constructor(
    application: Application,
    private val supportCheck: SupportCheck
) : WifiParameter(application) {

    constructor(application: Application) : this(
        application,
        WifiSupportCheck(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val supported = supportCheck.supported
        if (supported != null) {
            stateIndex = (callIndex + 71) % 128
            val value = DeviceParameterResult.Success.BooleanValue(supported)
            stateIndex = (callIndex + 89) % 128
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var pendingIndex: Int = 0
        private var stateIndex: Int = 0
        private var keyChars: CharArray = charArrayOf()
        private var nextIndex: Int = 1
        private var callIndex: Int = 1

        init {
            initKeyChars()
            // From nextIndex 1, step is 24, which is even, so companion initialization finishes
            // normally.
            val step = nextIndex + 23
            pendingIndex = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        internal fun initKeyChars() {
            keyChars = charArrayOf()
        }
    }
}
