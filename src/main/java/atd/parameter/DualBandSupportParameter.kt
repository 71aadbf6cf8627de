/*
 * Reports whether the Wi-Fi hardware supports simultaneous dual-band operation, as a boolean
 * device-parameter result. The check runs only on Android 14 and later. Older releases get an
 * unsupported failure, and a missing Wi-Fi manager gives a null-or-blank failure.
 */
package atd.parameter

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class DualBandSupportParameter(application: Application) : WifiParameter(application) {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // counterA is only read in this class and stays 1, so next is 40, counterB becomes 40
            // and the odd branch is skipped.
            val next = counterA + 39
            counterB = next % 128
            if (next % 2 != 0) {
                wifiManager()
                throw NullPointerException()
            }
            val manager = wifiManager()
            if (manager != null) {
                val after = counterA + 9
                counterB = after % 128
                return DeviceParameterResult.Success.BooleanValue(manager.isDualBandSimultaneousSupported)
            }
            // Reached when wifiManager() returns null on a supported release.
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
        private var counterC: Int = 0

        @JvmStatic
        private var emptyChars: CharArray? = null

        @JvmStatic
        private var counterD: Int = 0

        init {
            counterD = 1
            initEmptyChars()
            val next = counterC + 25
            counterD = next % 128
        }

        private fun initEmptyChars() {
            emptyChars = charArrayOf()
        }
    }
}
