/*
 * Reports the baseband radio version from Build.getRadioVersion as a string result, or a
 * NULL_OR_BLANK failure when the platform returns null. The method reads the companion's phase,
 * which no shown code writes, so it stays 0 and the parity checks give the same outcome on each
 * call. The companion initializer runs setup to fill the flags, code and chars, and constructs a
 * Holder.
 */
package atd.buildinfo

import android.os.Build
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class RadioVersionParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // phase is 0, so i1 is 7 and odd, and the throwing branch is skipped.
        val i1 = phase + 7
        flipper = i1 % 128
        if (i1 % 2 == 0) {
            Build.getRadioVersion()
            throw NullPointerException()
        }
        val radioVersion = Build.getRadioVersion()
        // Only null leads to the failure result; any non-null string, including an empty one, is
        // returned as success.
        if (radioVersion != null) {
            // i2 is 109, so i3 is 1 and the value is returned.
            val i2 = phase + 109
            flipper = i2 % 128
            val i3 = i2 % 2
            val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(radioVersion)
            if (i3 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Holder private constructor() {

        constructor(b: Byte) : this()
    }

    companion object {
        private var primaryFlag = false
        private var flipper = 1
        private var counter = 0
        private var phase = 0
        private var code: Int = 0
        private var secondaryFlag = false
        private var chars: CharArray? = null
        private var inv = 0

        init {
            inv = 1
            setup()
            val v = ""
            val c = '0'
            TextUtils.lastIndexOf(v, c, 0)
            Holder(0.toByte())
            // counter is 0, so inv becomes 3 and the check passes without throwing.
            val i = counter + 3
            inv = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun setup() {
            chars = CharArray(0)
            code = 1286296838
            primaryFlag = true
            secondaryFlag = true
        }
    }
}
