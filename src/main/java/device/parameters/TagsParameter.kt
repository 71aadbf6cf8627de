/*
 * Returns the Build.TAGS string as a successful DeviceParameterResult. The getDeviceData override
 * calls the companion's decrypt method, which only wraps that field. The two methods pass values
 * through the shared resultState and readState counters modulo 128, and decrypt's return depends
 * on a parity. Class loading sets readState to 1, fills the key field, and creates a Holder.
 */
package device.parameters

import android.os.Build
import android.text.TextUtils

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class TagsParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // readState is odd between calls, so next is even. On the first call, 1 + 11 = 12.
        val next = readState + 11
        resultState = next % 128
        val parity = next % 2
        val decrypt: DeviceParameterResult = decrypt()
        // This replaces decrypt's readState with the even resultState plus 71. On the first call
        // that is 83, which keeps readState odd for the next call.
        val after = resultState + 71
        readState = after % 128
        val afterParity = after % 2
        return decrypt
    }

    companion object {
        private var initSeed = 0
        private var key = 0L
        private var readState = 0
        private var resultState = 0
        private var initState = 0

        init {
            initState = 1
            readState = 1
            initKeys()
            TextUtils.indexOf("", "")
            Holder(0)
            val next = initSeed + 119
            initState = next % 128
            val parity = next % 2
        }

        private fun decrypt(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            // resultState is even here, so next is odd and the first return is used. On the first
            // call, 12 + 121 = 133, which wraps to 5.
            val next = resultState + 121
            readState = next % 128
            if (next % 2 != 0) {
                return DeviceParameterResult.Success.StringValue(Build.TAGS)
            }
            DeviceParameterResult.Success.StringValue(Build.TAGS)
            throw NullPointerException()
        }

        // Constant assigned at class load; not read in this class.
        internal fun initKeys() {
            key = -7852082905696785142L
        }
    }

    class Holder private constructor() {
        constructor(b: Byte) : this()
    }
}
