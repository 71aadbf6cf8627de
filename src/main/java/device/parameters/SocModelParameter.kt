/*
 * Reports Build.SOC_MODEL through the getDeviceData override on Android API 31 and later. On older
 * versions it returns a Failure with reason UNSUPPORTED_OR_DEPRECATED. readState is only read and
 * never written in this class, so each call computes the same values. The init block fills three
 * key fields and builds a Holder when the class loads.
 */
package device.parameters

import android.os.Build
import android.text.TextUtils
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class SocModelParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // readState stays 1, so next is always 50, which is even. The outcome therefore rests only
        // on Build.VERSION.SDK_INT being at least 31, the level where the SOC_MODEL field exists.
        val next = readState + 49
        resultState = next % 128
        if (next % 2 != 0 || Build.VERSION.SDK_INT >= 31) {
            return DeviceParameterResult.Success.StringValue(Build.SOC_MODEL)
        }
        val result: DeviceParameterResult =
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        // With readState fixed at 1, after is 18, which is even, so the Failure is returned.
        val after = readState + 17
        resultState = after % 128
        if (after % 2 != 0) {
            0 / 0
        }
        return result
    }

    companion object {
        private var longKey = 0L
        private var resultState = 0
        private var initSeed = 1
        private var readState = 1
        private var intKey = 0
        private var charKey: Char = '\u0000'
        private var initState = 0

        init {
            initKeys()
            ViewConfiguration.getScrollBarFadeDuration()
            TextUtils.indexOf("", "", 0)
            Holder(0)
            // initSeed is 1, so next is 42, which is even, and loading completes.
            val next = initSeed + 41
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Constants assigned at class load; not read in this class.
        internal fun initKeys() {
            longKey = 1905653906042338631L
            intKey = -2038612665
            charKey = '\u9cdd'
        }
    }

    class Holder private constructor() {
        constructor(b: Byte) : this()
    }
}
